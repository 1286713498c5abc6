/*
 * Side-sheet filter menu kept as one shared instance, so groups and the selections stored in them
 * outlive each dialog and appear again on the next show. Callers fill groups through addGroups and
 * replaceGroup. show builds a fresh dialog and GroupAdapter over that same list. Tapping a row
 * opens SubMenuDialog, whose choice is written back into the matching group. Confirm dismisses the
 * dialog and passes a key-to-value map to the callback given to the latest show.
 */
package com.renveto.ui.filter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import com.youzi.yz.R;

import java.util.ArrayList;
import java.util.HashMap;

import x.jseven.view.TitleBar;

/**
 * 侧滑菜单筛选
 * 
 *          适配器：GroupAdapter
 */
public class FilterDialog {

	private static FilterDialog instance;

	public final static FilterDialog getInstance() {
		if (instance == null) {
			synchronized (FilterDialog.class) {
				if (instance == null) {
					instance = new FilterDialog();
				}
			}
		}
		return instance;
	}

	public Dialog dialog;
	Context context;
	public ArrayList<FilterGroup> groups = new ArrayList<FilterGroup>();
	public GroupAdapter adapter;
	public View closeView;
	public TitleBar titleBar;
	public ListView listView;
	public FilterResultCallback callback;

	/**
	 * context must be an Activity. Height is the screen height minus the top of the visible frame,
	 * e.g. 1920 minus 72 gives 1848; width is the full screen width.
	 */
	private void fitWindowSize(WindowManager.LayoutParams p, Context context) {
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		Rect rect = new Rect();
		((Activity) context).getWindow().getDecorView()
				.getWindowVisibleDisplayFrame(rect);
		p.height = dm.heightPixels - rect.top;
		p.width = dm.widthPixels;
	}

	/**
	 * 显示侧滑菜单
	 */
	public void show(Context context, FilterResultCallback callback) {
		this.context = context;
		// Replaces any earlier callback, so only the latest caller of show is notified.
		this.callback = callback;
		View v = View.inflate(context, R.layout.activity_dialog_menu, null);
		closeView = v.findViewById(R.id.closeLL);
		titleBar = (TitleBar) v.findViewById(R.id.menuTitleBar);
		listView = (ListView) v.findViewById(R.id.listView);
		adapter = new GroupAdapter(this, context, groups);
		listView.setAdapter(adapter);
		dialog = new Dialog(context, R.style.menuDialog_Right);
		dialog.setContentView(v);
		fitWindowSize(dialog.getWindow().getAttributes(), context);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setOnDismissListener(new DismissListener(this));

		closeView.setOnClickListener(new CloseClickListener(this));
		titleBar.setLeftText("");
		titleBar.setTitle("筛选");
		titleBar.setRightText("确定").setOnClickListener(new ConfirmClickListener(this));
		dialog.show();
	}

	/**
	 * 替换第二个FilterGroup节点，并清空keyName为"国家"的组的选中项。
	 * 
	 * @param group
	 */
	public void replaceGroup(FilterGroup group) {
		// With fewer than two groups nothing changes. Every group named 国家 is reset before index 1
		// is swapped, so the new group keeps its own selection. Every group's keyName must be
		// non-null.
		if (groups.size() >= 2) {
			for (int j = 0; j < groups.size(); j++) {
				if (groups.get(j).keyName.equals("国家")) {
					groups.get(j).select = 0;
					groups.get(j).value = "";
					groups.get(j).valueName = "";
					if (adapter != null) {
						adapter.notifyDataSetChanged();
					}
				}
			}
			groups.remove(1);
			groups.add(1, group);
		}
	}

	/**
	 * 添加筛选组，并在末尾追加排序组
	 * 
	 * @param newGroups
	 */
	public void addGroups(ArrayList<FilterGroup> newGroups) {
		// Runs only while two or fewer groups exist. For example, 2 existing plus 3 new gives 6
		// groups with sort last, and later calls are then ignored.
		if (groups.size() <= 2) {
			groups.addAll(newGroups);
		
			FilterGroup groupSort = new FilterGroup("sort", "排序");

			// The first item's value is empty, so choosing it sends an empty sort value.
			groupSort.child.add(new MenuItem("sort", "综合", ""));
			groupSort.child.add(new MenuItem("sort", "销量", "30"));
			groupSort.child.add(new MenuItem("sort", "价格最高", "10"));
			groupSort.child.add(new MenuItem("sort", "价格最低", "11"));
			groupSort.child.add(new MenuItem("sort", "最新上市", "20"));

			groups.add(groupSort);
			
		}
	}

	/**
	 * 各组参数名与选中值
	 */
	public HashMap<String, String> collectSelections() {
		HashMap<String, String> selections = new HashMap<String, String>();
		for (int i = 0; i < groups.size(); i++) {
			// Groups that share a key overwrite each other and the later one wins; a group with no
			// selection maps to null.
			selections.put(groups.get(i).key, groups.get(i).value);

		}
		return selections;
	}

	/***
	 * 返回给回调函数的数据
	 */
	protected void notifyCallback() {
		HashMap<String, String> selections = new HashMap<String, String>();
		for (int i = 0; i < groups.size(); i++) {
			selections.put(groups.get(i).key, groups.get(i).value);

		}
		if (callback != null) {
			callback.onResult(selections);
		}
	}
}

/*
 * Shared side-sheet that lists one FilterGroup's options, reusing the filter menu layout with the
 * group name as title. show must be called each time: it stores the context, group and callback
 * that SubMenuAdapter and the click listeners read, then builds a new dialog. There is no confirm
 * step; tapping an option reports it and closes the sheet.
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

import x.jseven.view.TitleBar;

/**
 * 侧滑子菜单：显示一个组的子项列表，点击后回调选中项
 */
public class SubMenuDialog {
	private static SubMenuDialog instance;

	public final static SubMenuDialog getInstance() {
		if (instance == null) {
			synchronized (SubMenuDialog.class) {
				if (instance == null) {
					instance = new SubMenuDialog();
				}
			}
		}
		return instance;
	}

	Context context;
	public Dialog dialog;
	public TitleBar titleBar;
	public ListView listView;
	public View closeView;

	public ItemSelectCallback callback;
	public FilterGroup group;

	/**
	 * Same sizing as FilterDialog: context must be an Activity, and height is the screen height
	 * minus the top of the visible frame.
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
	public void show(Context context, FilterGroup group,
			ItemSelectCallback callback) {
		this.context = context;
		// Set before the adapter is attached, since binding reads group.select and context from
		// this object.
		this.group = group;
		this.callback = callback;
		View v = View.inflate(this.context, R.layout.activity_dialog_menu,
				null);
		closeView = v.findViewById(R.id.closeLL);
		titleBar = (TitleBar) v.findViewById(R.id.menuTitleBar);
		listView = (ListView) v.findViewById(R.id.listView);
		listView.setAdapter(new SubMenuAdapter(this, this.context, group.child));
		dialog = new Dialog(this.context, R.style.menuDialog_Right);
		dialog.setContentView(v);
		fitWindowSize(dialog.getWindow().getAttributes(), this.context);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setOnDismissListener(new SubMenuDismissListener(this));

		closeView.setOnClickListener(new SubMenuCloseClickListener(this));
		titleBar.setLeftText("");
		titleBar.setTitle(group.keyName);
		dialog.show();
	}
}

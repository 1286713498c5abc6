/*
 * Shows a paged list of bonus records. loadPage records the page, switches the empty layout and
 * sends the request; MyBonusCallback fills the shared items list and calls back into
 * refreshAdapter and finishRefreshDelayed. MyBonusRefreshListener turns pull-down into page 1 and
 * pull-up into the next page. initViews must run before any load, since the callback uses listView
 * and emptyLayout.
 */
package com.renveto.ui.my.total;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.youzi.yz.R;
import com.renveto.api.ApiService;
import com.renveto.base.BaseFragment;
import com.renveto.bean.MyBonus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import x.jseven.view.EmptyLayout;

/**
 * Paged list of bonus records, 20 per request, pullable in both directions.
 */
public class MyBonusFragment extends BaseFragment {
	
	PullToRefreshListView listView;
	EmptyLayout emptyLayout;
	
	private MyBonusAdapter adapter;
	
	/**
	 * Page of the last request, counted from 1; the callbacks lower it again when a later page
	 * fails.
	 */
	int pageNo = 1;
	/**
	 * Shared with the adapter and filled by MyBonusCallback; a page 1 result clears it first.
	 */
	ArrayList<MyBonus> items = new ArrayList<MyBonus>();
	
	private void initViews() {
		listView = (PullToRefreshListView) findView(R.id.ptrLv);
		listView.setMode(Mode.BOTH);
		listView.setOnRefreshListener(new MyBonusRefreshListener(this));
		
		emptyLayout = (EmptyLayout) findView(R.id.emptyLayout);
		// Starts in the content state; the first loadPage switches it to loading right after.
		emptyLayout.setEmptyIcon(R.drawable.empty_icon_collect).setLoadingText("获取数据中...").setEmptyText("暂无相关记录").setButtonVisible(false).showContent();
	}
	
	/**
	 * The adapter is created on the first result and shares items, so later changes only need a
	 * notify.
	 */
	final void refreshAdapter() {
		if (adapter == null) {
			adapter = new MyBonusAdapter(getActivity(), items);
			listView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
		finishRefreshDelayed();
	}

	/**
	 * Also called from the callback's onFinish, so the refresh ends even on an error code.
	 */
	final void finishRefreshDelayed() {
		if (listView.isRefreshing()) {
			// Nothing is posted when the list is not refreshing, so a first load without a pull
			// never schedules the task.
			new Handler().postDelayed(new MyBonusRefreshCompleteTask(this), 500);
		}
	}
	
	void loadPage(int page, boolean showLoading) {
		// pageNo is set before the request because the callback reads it to decide whether to
		// clear items.
		pageNo = page;
		if (showLoading) {
			emptyLayout.showLoading();
		} else {
			emptyLayout.showContent();
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("page", pageNo +"");
		// Page size is fixed at 20, so page 2 asks for records 21 to 40.
		params.put("pagesize", "20");
		ApiService.getMyBonus(params, new MyBonusCallback(this, getActivity(), "List"));
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.activity_my_total_list, container, false);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		initViews();
		// Only the first load shows the loading view.
		loadPage(1, true);
	}

}

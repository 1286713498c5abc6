package com.renveto.ui.my.message;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CashLogRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final CashLogActivity activity;

	CashLogRefreshListener(CashLogActivity activity) {
		this.activity =activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// 下拉刷新
		activity.loadPage(1, false);
	}

	/**
	 * page is incremented before the request, so it already holds the new number while loading;
	 * CashLogCallback steps it back if the request fails.
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// 加载更多
		activity.loadPage(++activity.page, false);
	}

}

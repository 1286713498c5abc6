package com.renveto.ui.pro.pro;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class GoodsListPullListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final GoodsListActivity activity;

	GoodsListPullListener(GoodsListActivity activity) {
		this.activity = activity;
	}

	/**
	 * Pull down always asks for page 1, whatever page is current.
	 */
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.loadData(1, false);
	}

	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// page is advanced before the request is made; GoodsListCallback steps it back if the
		// request fails.
		activity.loadData(++activity.page, false);
	}
}

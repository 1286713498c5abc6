package com.renveto.ui.pro.home;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class GlobalListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	
	final GlobalListActivity activity;
	
	GlobalListRefreshListener(GlobalListActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Always reloads from page 1.
	 */
	public void onPullDownToRefresh(PullToRefreshBase<ListView> listView) {
		activity.loadGoods(1, false);
	}
	
	public void onPullUpToRefresh(PullToRefreshBase<ListView> listView) {
		// page is incremented before loading, so the callback already sees the new page number; the
		// callback steps it back if the request fails.
		activity.loadGoods(++activity.page, false);
	}
}

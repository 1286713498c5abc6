/*
 * Turns the list's two pull gestures into MyBonusFragment page loads, neither of which shows the
 * full loading view.
 */
package com.renveto.ui.my.total;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MyBonusRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	
	/**
	 * Only the fragment is kept; the page state lives in its pageNo.
	 */
	final MyBonusFragment fragment;
	
	MyBonusRefreshListener(MyBonusFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Restarting at page 1 makes the callback clear the list.
		fragment.loadPage(1, false);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Increments pageNo, which loadPage then stores again.
		fragment.loadPage(++fragment.pageNo, false);
	}

}

/*
 * Turns pull gestures into TasteListFragment.loadPage calls. Pulling down reloads page 1 without
 * the loading overlay, and pulling up requests the next page.
 */
package com.renveto.ui.my.taste;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class TasteRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	final TasteListFragment fragment;
	
	TasteRefreshListener(TasteListFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.loadPage(1, false);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The pre-increment updates fragment.page before the call, for example from 2 to 3.
		// TasteListCallback steps it back if that page fails.
		fragment.loadPage(++fragment.page, false);
	}
	
}

package com.renveto.ui.my.taste;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.i;

class TasteRefreshListener implements i<ListView> {

	final TasteListFragment fragment;
	
	TasteRefreshListener(TasteListFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void a(PullToRefreshBase<ListView> refreshView) {
		// Restarts at page 1, which makes the callback clear the list before adding.
		fragment.loadPage(1, false);
	}

	@Override
	public void b(PullToRefreshBase<ListView> refreshView) {
		// Advances the fragment's page before the request, so the callback appends rather than
		// clearing.
		fragment.loadPage(++fragment.page, false);
	}
	
}

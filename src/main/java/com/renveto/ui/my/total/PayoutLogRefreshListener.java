package com.renveto.ui.my.total;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PayoutLogRefreshListener implements com.handmark.pulltorefresh.library.i<ListView> {
	
	final PayoutLogActivity activity;
	
	PayoutLogRefreshListener(PayoutLogActivity activity2) {
		activity = activity2;
	}

	@Override
	public void a(PullToRefreshBase<ListView> refreshView) {
		// Restarts at page 1, which makes the callback clear the list before adding results.
		PayoutLogActivity.loadPage(activity, 1, false);
	}

	@Override
	public void b(PullToRefreshBase<ListView> refreshView) {
		// The page is bumped before the request, because the callback reads it to decide whether
		// to clear.
		PayoutLogActivity.loadPage(activity, ++activity.page, false);
	}

}

package com.renveto.ui.my.total;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class IncomeLogRefreshListener implements com.handmark.pulltorefresh.library.i<ListView> {
	
	final IncomeLogActivity activity;
	
	IncomeLogRefreshListener(IncomeLogActivity activity2) {
		activity = activity2;
	}

	@Override
	public void a(PullToRefreshBase<ListView> refreshView) {
		// Restarts at page 1, which makes the callback clear the list before adding results.
		IncomeLogActivity.loadPage(activity, 1, false);
	}

	@Override
	public void b(PullToRefreshBase<ListView> refreshView) {
		// The page is bumped before the request, because the callback reads it to decide whether
		// to clear.
		IncomeLogActivity.loadPage(activity, ++activity.page, false);
	}

}

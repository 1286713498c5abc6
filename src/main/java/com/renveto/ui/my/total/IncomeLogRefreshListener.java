/*
 * Pull-down reloads page 1 of IncomeLogActivity. Pull-up increments the activity's page counter
 * first and then loads that page, for example moving from 2 to 3; the callback steps it back if
 * the load fails.
 */
package com.renveto.ui.my.total;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class IncomeLogRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	
	final IncomeLogActivity activity;
	
	IncomeLogRefreshListener(IncomeLogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.loadPage(1, false);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.loadPage(++activity.page, false);
	}

}

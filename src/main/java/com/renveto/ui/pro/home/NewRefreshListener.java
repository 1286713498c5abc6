/*
 * Pages NewActivity's grid: a pull-down loads page 1, and a pull-up raises the activity's page
 * field and then loads that new page.
 */
package com.renveto.ui.pro.home;

import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class NewRefreshListener implements PullToRefreshBase.OnRefreshListener2<GridView> {
	
	final NewActivity activity;
	
	NewRefreshListener(NewActivity activity) {
		this.activity = activity;
	}
	
	public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
		activity.loadGoods(1, false);
	}
	
	public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
		// The pre-increment makes the stored page match the page being requested.
		activity.loadGoods(++activity.page, false);
	}
}

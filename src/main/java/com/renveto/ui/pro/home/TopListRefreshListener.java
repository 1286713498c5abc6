/*
 * Pages TopListActivity through its static requestPage. A pull-down asks for page 1, while a
 * pull-up first raises the activity's page field and then asks for the new value, which
 * TopListLoadCallback reads.
 */
package com.renveto.ui.pro.home;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class TopListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	
	final TopListActivity activity;
	
	TopListRefreshListener(TopListActivity activity) {
		this.activity = activity;
	}
	
	public void onPullDownToRefresh(PullToRefreshBase<ListView> listView) {
		TopListActivity.requestPage(activity, 1, false);
	}
	
	public void onPullUpToRefresh(PullToRefreshBase<ListView> listView) {
		TopListActivity.requestPage(activity, ++activity.page, false);
	}
}

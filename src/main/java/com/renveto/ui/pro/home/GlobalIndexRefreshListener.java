/*
 * Reloads GlobalIndexActivity's countries when the list is pulled down; a pull-up starts no
 * request.
 */
package com.renveto.ui.pro.home;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class GlobalIndexRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	
	final GlobalIndexActivity activity;
	
	GlobalIndexRefreshListener(GlobalIndexActivity activity) {
		this.activity = activity;
	}
	
	public void onPullDownToRefresh(PullToRefreshBase<ListView> listView) {
		activity.loadCountries();
	}
	
	/**
	 * Left empty, because loadCountries takes no page number and there is nothing further to load.
	 */
	public void onPullUpToRefresh(PullToRefreshBase<ListView> listView) {

	}
}

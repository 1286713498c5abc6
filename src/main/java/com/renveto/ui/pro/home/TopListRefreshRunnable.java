/*
 * Ends the refresh state of TopListActivity's list when run.
 */
package com.renveto.ui.pro.home;

class TopListRefreshRunnable implements Runnable {
	
	final TopListActivity activity;
	
	TopListRefreshRunnable(TopListActivity activity) {
		this.activity = activity;
	}
	
	public void run() {
		activity.listView.onRefreshComplete();
	}
}

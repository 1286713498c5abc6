/*
 * Ends the pull-to-refresh state of GlobalListActivity's list when run.
 */
package com.renveto.ui.pro.home;

class GlobalListRefreshRunnable implements Runnable {
	
	final GlobalListActivity activity;
	
	GlobalListRefreshRunnable(GlobalListActivity activity) {
		this.activity = activity;
	}
	
	public void run() {
		activity.pullRefreshList.onRefreshComplete();
	}
}

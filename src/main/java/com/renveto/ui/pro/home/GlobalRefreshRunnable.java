/*
 * Ends the pull-to-refresh state of GlobalActivity's list when run.
 */
package com.renveto.ui.pro.home;

class GlobalRefreshRunnable implements Runnable {
	
	final GlobalActivity activity;
	
	GlobalRefreshRunnable(GlobalActivity activity) {
		this.activity = activity;
	}
	
	public void run() {
		activity.pullRefreshList.onRefreshComplete();
	}
}

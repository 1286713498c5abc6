/*
 * Ends the pull-to-refresh state of GlobalIndexActivity's list when run.
 */
package com.renveto.ui.pro.home;

class GlobalIndexRefreshRunnable implements Runnable {
	
	final GlobalIndexActivity activity;
	
	GlobalIndexRefreshRunnable(GlobalIndexActivity activity) {
		this.activity = activity;
	}
	
	public void run() {
		activity.pullRefreshList.onRefreshComplete();
	}
}

/*
 * Ends the refresh state of TastingActivity's list when run.
 */
package com.renveto.ui.pro.home;

class TastingRefreshRunnable implements Runnable {
	
	final TastingActivity activity;
	
	TastingRefreshRunnable(TastingActivity activity) {
		this.activity = activity;
	}
	
	public void run() {
		activity.listView.onRefreshComplete();
	}
}

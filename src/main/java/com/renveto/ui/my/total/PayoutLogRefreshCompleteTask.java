/*
 * Ends PayoutLogActivity's pull-to-refresh state, reading listView only when run.
 */
package com.renveto.ui.my.total;

/**
 * Wraps the list view call so it can be posted to a Handler and run later.
 */
class PayoutLogRefreshCompleteTask implements Runnable {
	
	final PayoutLogActivity activity;
	
	PayoutLogRefreshCompleteTask(PayoutLogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.listView.onRefreshComplete();
	}

}

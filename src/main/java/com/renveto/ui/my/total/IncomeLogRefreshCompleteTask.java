/*
 * Ends the pull-to-refresh state of IncomeLogActivity's list view, reading listView only when run.
 */
package com.renveto.ui.my.total;

/**
 * Wraps the list view call so it can be posted to a Handler and run later.
 */
class IncomeLogRefreshCompleteTask implements Runnable {
	
	final IncomeLogActivity activity;
	
	IncomeLogRefreshCompleteTask(IncomeLogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.listView.onRefreshComplete();
	}

}

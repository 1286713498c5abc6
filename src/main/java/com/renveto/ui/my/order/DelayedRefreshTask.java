/*
 * Ends the list's pull-to-refresh animation when run; OrderActivity posts it after a 500 ms delay.
 */
package com.renveto.ui.my.order;

class DelayedRefreshTask implements Runnable {
	private final OrderActivity activity;

	DelayedRefreshTask(OrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.listView.onRefreshComplete();
	}
}

/*
 * Posted with a delay by the activity to end the pull-to-refresh animation.
 */
package com.renveto.ui.pro.shop;

class FinishRefreshRunnable implements Runnable {
	final ShopDetailActivity2 activity;

	FinishRefreshRunnable(ShopDetailActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.refreshListView.onRefreshComplete();
	}
}

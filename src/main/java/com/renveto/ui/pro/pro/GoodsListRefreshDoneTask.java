/*
 * Runnable that ends GoodsListActivity's pull-to-refresh state, reading refreshListView only when
 * run.
 */
package com.renveto.ui.pro.pro;

class GoodsListRefreshDoneTask implements Runnable {
	final GoodsListActivity activity;

	GoodsListRefreshDoneTask(GoodsListActivity activity) {
		this.activity = activity;
	}

	/**
	 * Delegates to the list view's onRefreshComplete().
	 */
	public void run() {
		this.activity.refreshListView.onRefreshComplete();
	}
}

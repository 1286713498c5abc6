package com.renveto.ui.pro.pro;

class GoodsListLoadRunnable implements Runnable {
	final GoodsListActivity activity;

	GoodsListLoadRunnable(GoodsListActivity activity) {
		this.activity = activity;
	}

	/**
	 * Delegates to the list view's onRefreshComplete().
	 */
	public void run() {
		this.activity.refreshListView.onRefreshComplete();
	}
}

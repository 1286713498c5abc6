package com.renveto.ui.pro.pro;

class LoadDataRunnable implements Runnable {
	final GoodsDetailActivity activity;

	LoadDataRunnable(GoodsDetailActivity activity) {
		this.activity = activity;
	}

	/**
	 * Comments load before tastings; both use the activity's current state.
	 */
	public void run() {
		activity.loadComments();
		activity.loadTastings();
	}
}

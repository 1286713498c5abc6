package com.renveto.ui.pro.sort;

/**
 * Posted by finishRefresh 500 ms after a goods page arrives.
 */
class RefreshDoneRunnable implements Runnable {
	final MainTabState activity;

	RefreshDoneRunnable(MainTabState activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.pullRefreshList.onRefreshComplete();
	}
}

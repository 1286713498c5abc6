/*
 * Ends HomeFragment's pull-to-refresh when run.
 */
package com.renveto.ui.home;

/**
 * Runs from the Handler 500 ms after stopRefreshing posts it.
 */
class RefreshCompleteRunnable implements Runnable {
	final HomeFragment fragment;

	RefreshCompleteRunnable(HomeFragment homeFragment) {
		fragment = homeFragment;
	}

	@Override
	public void run() {
		// refreshLayout must still be set when this runs.
		fragment.refreshLayout.onRefreshComplete();
	}
}

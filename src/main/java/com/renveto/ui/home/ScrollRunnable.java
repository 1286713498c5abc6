package com.renveto.ui.home;

/**
 * Runs from the Handler 500 ms after stopRefreshing posts it.
 */
class ScrollRunnable implements Runnable {
	final HomeFragment outer;

	ScrollRunnable(HomeFragment homeFragment) {
		outer = homeFragment;
	}

	@Override
	public void run() {
		outer.refreshLayout.onRefreshComplete();
	}
}

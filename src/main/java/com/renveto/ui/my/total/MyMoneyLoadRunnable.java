package com.renveto.ui.my.total;

/**
 * Posted by finishRefreshDelayed to run 500 ms later on the list view.
 */
class MyMoneyLoadRunnable implements Runnable {

	final MyMoneyFragment activity;

	MyMoneyLoadRunnable(MyMoneyFragment activity2) {
		activity = activity2;
	}

	@Override
	public void run() {
		activity.listView.onRefreshComplete();
	}

}

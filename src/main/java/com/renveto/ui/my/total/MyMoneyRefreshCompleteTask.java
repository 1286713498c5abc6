/*
 * Ends MyMoneyFragment's pull-to-refresh state, reading listView only when run.
 */
package com.renveto.ui.my.total;

/**
 * Posted by finishRefreshDelayed to run 500 ms later on the list view.
 */
class MyMoneyRefreshCompleteTask implements Runnable {

	final MyMoneyFragment fragment;

	MyMoneyRefreshCompleteTask(MyMoneyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.listView.onRefreshComplete();
	}

}

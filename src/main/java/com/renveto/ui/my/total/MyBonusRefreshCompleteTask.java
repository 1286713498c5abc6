/*
 * Ends MyBonusFragment's pull-to-refresh state, reading listView only when run.
 */
package com.renveto.ui.my.total;

/**
 * Posted by finishRefreshDelayed to run 500 ms later on the list view.
 */
class MyBonusRefreshCompleteTask implements Runnable {
	
	final MyBonusFragment fragment;
	
	MyBonusRefreshCompleteTask(MyBonusFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.listView.onRefreshComplete();
	}

}

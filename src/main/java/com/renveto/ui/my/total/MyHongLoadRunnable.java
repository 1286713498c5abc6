package com.renveto.ui.my.total;

/**
 * Posted by finishRefreshDelayed to run 500 ms later on the list view.
 */
class MyHongLoadRunnable implements Runnable {
	
	final MyHongFragment fragment;
	
	MyHongLoadRunnable(MyHongFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.listView.onRefreshComplete();
	}

}

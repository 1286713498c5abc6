package com.renveto.ui.my.total;

/**
 * Posted by finishRefreshDelayed to run 500 ms later on the list view.
 */
class MyHongRefreshCompleteTask implements Runnable {
	
	final MyHongFragment fragment;
	
	MyHongRefreshCompleteTask(MyHongFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.listView.onRefreshComplete();
	}

}

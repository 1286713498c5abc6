package com.renveto.ui.my.taste;

/**
 * Runs after the 500 ms delay posted by stopRefresh and calls onRefreshComplete() on the fragment's list view.
 */
class RefreshCompleteTask implements Runnable{
	
	final TasteListFragment fragment;

	RefreshCompleteTask(TasteListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.listView.onRefreshComplete();
	}
	
}

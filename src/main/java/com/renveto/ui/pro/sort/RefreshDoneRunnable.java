/*
 * Calls onRefreshComplete on the fragment's list, which closes the pull header or footer that was
 * showing.
 */
package com.renveto.ui.pro.sort;

/**
 * Posted by finishRefresh 500 ms after a goods page arrives.
 */
class RefreshDoneRunnable implements Runnable {
	final SortFragment fragment;

	RefreshDoneRunnable(SortFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.pullRefreshList.onRefreshComplete();
	}
}

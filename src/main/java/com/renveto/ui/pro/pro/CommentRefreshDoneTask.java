/*
 * Posted by Pro4CommentActivity.onRefreshComplete with a 300 ms delay to take the pull-to-refresh
 * list out of its refreshing state.
 */
package com.renveto.ui.pro.pro;

class CommentRefreshDoneTask implements Runnable {

	final Pro4CommentActivity activity;

	CommentRefreshDoneTask(Pro4CommentActivity pro4CommentActivity) {
		activity=pro4CommentActivity;
	}

	@Override
	public void run() {
			activity.refreshListView.onRefreshComplete();
	}
}

package com.renveto.ui.pro.pro;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CommentRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	final Pro4CommentActivity activity;

	CommentRefreshListener(Pro4CommentActivity pro4CommentActivity) {
		activity=pro4CommentActivity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pull-down always restarts at page 1, which makes the callback clear the list.
		activity.loadData(1,false);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pre-increments the activity's page; CommentListCallback steps it back if that request
		// fails or returns no rows.
		activity.loadData(++activity.page,false);
	}
}

/*
 * Connects both pull gestures on OrderActivity's list to loadOrders with emptyHint false, so the
 * rows stay visible while loading. The next page number comes from activity.page, which the list
 * callback lowers when a later page fails.
 */
package com.renveto.ui.my.order;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	private final OrderActivity activity;

	PullRefreshListener(OrderActivity activity) {
		this.activity = activity;
	}

	// 下拉刷新第一页
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.loadOrders(1, false);
	}

	// 上拉加载下一页
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.loadOrders(activity.page + 1, false);
	}
}

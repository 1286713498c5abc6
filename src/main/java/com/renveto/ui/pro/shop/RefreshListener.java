package com.renveto.ui.pro.shop;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final ShopDetailActivity2 activity;

	RefreshListener(ShopDetailActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Reloads the shop header and restarts the list at page 1.
		activity.loadShopInfo();
		activity.loadGoods(1, false);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The page number is advanced before the response arrives; GoodsListCallback steps it back
		// if the request fails.
		activity.loadGoods(++activity.page, false);
	}
}

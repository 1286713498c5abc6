/*
 * Hooked to the fragment's pull-to-refresh list; each gesture calls loadGoods without the loading
 * view and passes null, so the kept filters are reused.
 */
package com.renveto.ui.pro.sort;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull down reloads page 1, pull up asks for the next page; the kept filter stays.
 */
class GoodsRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final SortFragment fragment;

	GoodsRefreshListener(SortFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.loadGoods(1, false, null);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The page is raised before the call, so loadGoods receives and stores the new number, for
		// example 2 after page 1.
		fragment.loadGoods(++fragment.page, false, null);
	}
}

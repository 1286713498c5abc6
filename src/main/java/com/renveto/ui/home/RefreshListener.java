package com.renveto.ui.home;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh listener: each pull calls reload, which rebuilds the tabs and requests ads and
 * goods groups again.
 */
class RefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
	final HomeFragment fragment;

	RefreshListener(HomeFragment homeFragment) {
		fragment = homeFragment;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		fragment.reload();
	}
}

package com.renveto.ui.home;

import android.view.View;

import com.renveto.ui.pro.home.SearchListActivity;

/**
 * Search bar listener that opens SearchListActivity through the fragment's openActivity.
 */
class SearchClickListener implements View.OnClickListener {
	final HomeFragment fragment;

	SearchClickListener(HomeFragment homeFragment) {
		fragment = homeFragment;
	}

	@Override
	public void onClick(View v) {
		fragment.openActivity(SearchListActivity.class);
	}
}

package com.renveto.ui.home;

import android.view.View;

import com.renveto.ui.pro.home.SearchListActivity;

/**
 * Tapping the search bar opens the search list screen.
 */
class SearchClickListener implements View.OnClickListener {
	final HomeFragment outer;

	SearchClickListener(HomeFragment homeFragment) {
		outer = homeFragment;
	}

	@Override
	public void onClick(View v) {
		outer.openActivity(SearchListActivity.class);
	}
}

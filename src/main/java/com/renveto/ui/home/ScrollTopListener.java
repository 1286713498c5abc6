package com.renveto.ui.home;

import android.view.View;
import android.widget.ScrollView;

/**
 * Floating button handler that smoothly scrolls the home scroll view to its top; initViews must
 * already have set refreshLayout.
 */
class ScrollTopListener implements View.OnClickListener {
	final HomeFragment fragment;

	ScrollTopListener(HomeFragment homeFragment) {
		fragment = homeFragment;
	}

	@Override
	public void onClick(View v) {
		ScrollView sv = fragment.refreshLayout.getRefreshableView();
		sv.smoothScrollTo(0, 0);
	}
}

package com.renveto.ui.home;

import android.view.View;
import android.widget.ScrollView;

/**
 * The floating button scrolls the home scroll view smoothly back to the top.
 */
class ScrollTopListener implements View.OnClickListener {
	final HomeFragment outer;

	ScrollTopListener(HomeFragment homeFragment) {
		outer = homeFragment;
	}

	@Override
	public void onClick(View v) {
		ScrollView sv = outer.refreshLayout.getRefreshableView();
		sv.smoothScrollTo(0, 0);
	}
}

package com.renveto.ui.home;

import com.renveto.view.TabBar;

/**
 * Tab indexes follow homeTypes order, since tabNames were built from it in that order.
 */
class TabSelectListener implements TabBar.OnTabSelectClickListener {
	final HomeFragment outer;

	TabSelectListener(HomeFragment homeFragment) {
		outer = homeFragment;
	}

	@Override
	public void onClick(int index) {
		outer.switchTab(outer.homeTypes.get(index).pos);
	}
}

package com.renveto.ui.home;

import com.renveto.view.TabBar;

/**
 * Tab handler: tab index i reads homeTypes[i].pos, the category index plus one, and passes it to
 * switchTab.
 */
class TabSelectListener implements TabBar.OnTabSelectClickListener {
	final HomeFragment fragment;

	TabSelectListener(HomeFragment homeFragment) {
		fragment = homeFragment;
	}

	@Override
	public void onClick(int index) {
		fragment.switchTab(fragment.homeTypes.get(index).pos);
	}
}

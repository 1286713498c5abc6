/*
 * Tab bar handler that smoothly scrolls the activity's ViewPager to the tapped index.
 * TastePageChangeListener keeps the tabs in step when the user swipes instead.
 */
package com.renveto.ui.my.taste;

import com.renveto.view.TabBar;

class TabSelectListener implements TabBar.OnTabSelectClickListener{

	final TasteTabActivity activity;
	
	TabSelectListener(TasteTabActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(int index) {
		activity.pager.setCurrentItem(index, true);
	}
	
}

/*
 * Keeps the tab bar in step with swipes. When a page becomes selected, the tab bar switches to the
 * same index, and scroll offsets and state changes are ignored.
 */
package com.renveto.ui.my.taste;

import android.support.v4.view.ViewPager;

class TastePageChangeListener implements ViewPager.OnPageChangeListener{
	
	final TasteTabActivity activity;
	
	TastePageChangeListener(TasteTabActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {
		activity.tabBar.switchUI(position);
	}
	
}

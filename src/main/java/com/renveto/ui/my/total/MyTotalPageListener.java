/*
 * Keeps MyTotalActivity's tab bar in step with the pager: each selected page switches the tab of
 * the same index, and scroll events are ignored.
 */
package com.renveto.ui.my.total;

import android.support.v4.view.ViewPager;

class MyTotalPageListener implements ViewPager.OnPageChangeListener {

	final MyTotalActivity activity;

	MyTotalPageListener(MyTotalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		activity.tabBar.switchUI(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

}

/*
 * Supplies the asset screen's detail pages: position 1 gives a bonus fragment and any other
 * position a money fragment, with count and titles from the activity's titles array.
 */
package com.renveto.ui.my.total;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class MyTotalPagerAdapter extends FragmentPagerAdapter {
	
	final MyTotalActivity activity;
	
	public MyTotalPagerAdapter(MyTotalActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public Fragment getItem(int pos) {
		if (pos == 1) {
			return new MyBonusFragment();
		}
		
		return new MyMoneyFragment();
	}

	@Override
	public int getCount() {
		return activity.titles.length;
	}

	@Override
	public CharSequence getPageTitle(int pos) {
		// The modulo keeps the index in range, e.g. position 3 with two titles reads titles[1].
		return activity.titles[pos % activity.titles.length];
	}
}

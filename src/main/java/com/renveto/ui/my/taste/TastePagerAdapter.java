/*
 * Supplies one TasteListFragment for each entry of activity.tabTitles. Each fragment gets a "type"
 * argument equal to its position, which the fragment turns into its search filter. The page count
 * and the page titles both come from tabTitles, so they stay aligned.
 */
package com.renveto.ui.my.taste;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class TastePagerAdapter extends FragmentPagerAdapter{
	
	final TasteTabActivity activity;
	
	public TastePagerAdapter(TasteTabActivity activity,FragmentManager fm) {
		super(fm);
		this.activity=activity;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// The modulo keeps the index inside tabTitles for any non-negative position.
		return activity.tabTitles[position % activity.tabTitles.length];
	}

	@Override
	public int getCount() {
		return activity.tabTitles.length;
	}

	@Override
	public Fragment getItem(int position) {
		// FragmentPagerAdapter calls this only when it holds no fragment for the position, so each
		// tab builds its fragment once.
		TasteListFragment fragment=new TasteListFragment();
		Bundle bundle=new Bundle();
		bundle.putInt("type", position);
		fragment.setArguments(bundle);
		return fragment;
	}
	
}

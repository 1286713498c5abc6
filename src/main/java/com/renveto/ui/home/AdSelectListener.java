/*
 * Maps a banner tap's index to the ad at that position in the fragment's topAds and opens it.
 */
package com.renveto.ui.home;

import com.renveto.ui.pro.pro.OnAdClickListener;

class AdSelectListener implements OnAdClickListener {
	final HomeFragment fragment;

	AdSelectListener(HomeFragment homeFragment) {
		fragment = homeFragment;
	}

	@Override
	public void onAdClick(int index) {
		fragment.onAdClick(fragment.topAds.get(index));
	}
}

/*
 * Click listener that hands one fixed ad to HomeFragment.onAdClick, which routes it by the ad's
 * type.
 */
package com.renveto.ui.home;

import android.view.View;

import com.renveto.bean.Ad;

class AdClickListener implements View.OnClickListener {
	final HomeFragment fragment;

	AdClickListener(HomeFragment homeFragment, Ad bar) {
		fragment = homeFragment;
		this.ad = bar;
	}

	private final Ad ad;

	@Override
	public void onClick(View v) {
		fragment.onAdClick(ad);
	}
}

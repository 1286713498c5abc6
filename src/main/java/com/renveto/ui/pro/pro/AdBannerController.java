/*
 * Binds an ad list to a SliderBanner: the constructor attaches the adapter, and each setAds call
 * swaps in new ads and a click listener, refreshes the pages, resets the dot count and starts
 * autoplay.
 */
package com.renveto.ui.pro.pro;

import android.content.Context;

import com.renveto.bean.Ad;

import java.util.ArrayList;

import x.jseven.view.banner.SliderBanner;

public class AdBannerController {

	private AdBannerAdapter adapter = new AdBannerAdapter(this);
	Context context;
	OnAdClickListener listener;

	private SliderBanner banner;
	

	public void setAds(ArrayList<Ad> ads, OnAdClickListener adClickListener) {
		listener = adClickListener;
		adapter.setAds(ads);
		adapter.refresh();
		// ads must be non-null here, since its size sets the dot count.
		banner.setDotNum(ads.size());
		banner.startPlay();
	}

	public AdBannerController(SliderBanner banner) {
		context = banner.getContext();
		this.banner = banner;
		banner.setAdapter(adapter);
	}

}

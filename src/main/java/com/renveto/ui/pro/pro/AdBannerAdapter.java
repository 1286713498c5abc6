/*
 * Feeds ad pages to a looping slider banner: it reports an effectively endless page count and
 * folds each page position back onto the ad list. Every page shows its ad's picture, carries the
 * Ad as its view tag, and gets a listener that works out the ad index when clicked.
 */
package com.renveto.ui.pro.pro;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.youzi.yz.R;
import com.renveto.bean.Ad;

import java.util.ArrayList;

import x.jseven.image.ImageLoaderUtil;
import x.jseven.view.banner.BannerAdapter;

class AdBannerAdapter extends BannerAdapter {

	final AdBannerController controller;

	AdBannerAdapter(AdBannerController adBannerController) {
		this.controller = adBannerController;
	}

	@Override
	public View getView(LayoutInflater inflater, int i) {
		View view = View.inflate(controller.context, R.layout.activity_home_part_ad_item, null);
		ImageView image = (ImageView) view.findViewById(R.id.viewPagerImage);
		image.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		ImageLoaderUtil.display(getAd(i).Picture, image);
		view.setTag(getAd(i));
		view.setOnClickListener(new AdItemClickListener(this, i));
		return view;
	}

	private ArrayList<Ad> ads;

	public Ad getAd(int i) {
		return ads == null ? null : ads.get(getRealPosition(i));
	}

	public void setAds(ArrayList<Ad> ads) {
		this.ads = ads;
	}

	// practically endless so the banner keeps looping; no pages without ads
	@Override
	public int getCount() {
		return ads == null || ads.size() == 0 ? 0 : Integer.MAX_VALUE;
	}

	@Override
	public int getRealPosition(int position) {
		// Example: with 3 ads, page 7 maps to 7 % 3 = 1; a null or empty list maps every position
		// to 0.
		return ads == null || ads.size() == 0 ? 0 : position % ads.size();
	}

}

/*
 * Inflates the ad banner layout into itself and drives its SliderBanner through an
 * AdBannerController. setPictures turns each picture URL into an Ad that carries only that
 * Picture. It hands the ads over with a BannerClickListener on the same URL list, so a tapped ad
 * opens the preview at its own picture.
 */
package com.renveto.ui.pro.pro;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.youzi.yz.R;
import com.renveto.bean.Ad;

import java.util.ArrayList;

import x.jseven.util.ViewFinder;
import x.jseven.view.banner.SliderBanner;

public class ProAd extends LinearLayout {

	private ViewFinder viewFinder;
	private SliderBanner banner;
	private AdBannerController bannerController;

	public ProAd(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater.from(context).inflate(R.layout.activity_pro_part_ad, this, true);
		viewFinder = new ViewFinder(this);
		banner = viewFinder.findView(R.id.demo_slider_banner);
		bannerController = new AdBannerController(banner);
	}

	public ProAd(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	private ArrayList<Ad> ads = new ArrayList<Ad>();

	/**
	 * pictures must be non-null; an empty list gives the banner no pages.
	 */
	public void setPictures(ArrayList<String> pictures) {
		ArrayList<Ad> ads = new ArrayList<Ad>();
		for (int i = 0; i < pictures.size(); i++) {
			Ad ad = new Ad();
			ad.Picture = pictures.get(i);
			ads.add(ad);
		}
		this.ads = ads;
		bannerController.setAds(this.ads, new BannerClickListener(this, pictures));
	}
}

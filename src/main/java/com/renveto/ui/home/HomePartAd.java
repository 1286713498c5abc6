/*
 * Ad banner block: it inflates its layout, finds the SliderBanner and wraps it in an
 * AdBannerController, which HomeFragment.refreshAds feeds through the public bannerAdapter field.
 */
package com.renveto.ui.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.youzi.yz.R;
import com.renveto.bean.Ad;
import com.renveto.ui.pro.pro.AdBannerController;

import java.util.ArrayList;

import x.jseven.util.ViewFinder;
import x.jseven.view.banner.SliderBanner;

public class HomePartAd extends LinearLayout {

   private ViewFinder viewFinder;
   private SliderBanner sliderBanner;
   public AdBannerController bannerAdapter;

   private ArrayList<Ad > ads = new ArrayList<Ad>();

   public HomePartAd(Context context) {
      super(context);
      init(context);
   }

   public HomePartAd(Context context, AttributeSet attrs) {
      super(context, attrs);
      init(context);
   }

   /**
    * Both constructors end here, so bannerAdapter is set whether the view is created in code or
    * from XML.
    */
   private void init(Context context) {
      LayoutInflater.from(context).inflate(R.layout.activity_home_part_ad, this, true);
      viewFinder = new ViewFinder(this);
      sliderBanner = (SliderBanner) viewFinder.findView(R.id.demo_slider_banner);
      bannerAdapter = new AdBannerController(sliderBanner);
   }
}

/*
 * Handles the home-ad response: when ret is "0" it rebuilds HomeFragment's topAds and barAds from
 * the AppTop and AppBar arrays, caches each non-empty array, then asks the fragment to redraw its
 * ads.
 */
package com.renveto.ui.home;

import android.content.Context;

import com.google.gson.Gson;
import com.renveto.api.ApiResponseHandler;
import com.renveto.bean.Ad;
import com.renveto.storage.AppSettings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AdCallback extends ApiResponseHandler {
	final HomeFragment fragment;

	AdCallback(HomeFragment homeFragment, Context context) {
		super(context);
		fragment = homeFragment;
	}

	@Override
	public void onResult(JSONObject json, String ret, String reason,
			JSONArray data) {
		// Any other ret leaves the lists and cache untouched, so the ads that loadAds already
		// showed from cache stay on screen.
		if ("0".equals(ret)) {
			JSONArray topAd = json.optJSONArray("AppTop");
			JSONArray barAd = json.optJSONArray("AppBar");
			try {
				// A missing key becomes an empty array, so its loop below runs zero times and that
				// list ends up empty.
				if (topAd == null) {
					topAd = new JSONArray("[]");
				}
				if (barAd == null) {
					barAd = new JSONArray("[]");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			fragment.topAds.clear();
			fragment.barAds.clear();
			for (int i = 0; i < topAd.length(); i++) {
				JSONObject ad = topAd.optJSONObject(i);
				fragment.topAds.add(new Gson().fromJson(ad.toString(), Ad.class));
			}
			for (int i = 0; i < barAd.length(); i++) {
				JSONObject bar = barAd.optJSONObject(i);
				fragment.barAds.add(new Gson().fromJson(bar.toString(), Ad.class));
			}
			// cache non-empty results for the next start
			if (topAd.length() > 0) {
				AppSettings.getInstance().putCache("index_ad_1",
						topAd.toString());
			}
			if (barAd.length() > 0) {
				AppSettings.getInstance().putCache("index_ad_2",
						barAd.toString());
			}
			fragment.refreshAds();
		}
	}
}

/*
 * Handles the ad response for SortFragment. On code "0" it replaces fragment.adList with Ad
 * objects parsed from the List array. When at least one ad came back, it caches the raw array
 * under sort_ad and asks the fragment to redraw its ads.
 */
package com.renveto.ui.pro.sort;

import android.content.Context;

import com.google.gson.Gson;
import com.renveto.api.ApiResponseHandler;
import com.renveto.bean.Ad;
import com.renveto.storage.AppSettings;

import org.json.JSONArray;
import org.json.JSONObject;

class AdCallback extends ApiResponseHandler
{

  final SortFragment fragment;

  AdCallback(SortFragment fragment, Context context, boolean showLoading)
  {
    super(context, showLoading);
    this.fragment = fragment;
  }

  public void onResult(JSONObject jsonObject, String code, String message, JSONArray detailJson)
  {
    super.onResult(jsonObject, code, message, detailJson);
    JSONArray jsonArray = jsonObject.optJSONArray("List");
    Gson gson = new Gson();
    if ("0".equals(code))
    {
      this.fragment.adList.clear();
      for (int i = 0; i < jsonArray.length(); i++) {
        // optString(i) yields each element's JSON text, which Gson maps to Ad.
        this.fragment.adList.add(gson.fromJson(jsonArray.optString(i), Ad.class));
      }
      // An empty array leaves adList empty, but neither overwrites the cached ads nor calls
      // refreshAds.
      if (jsonArray.length() > 0) {
        AppSettings.getInstance().putCache("sort_ad", jsonArray.toString());
        this.fragment.refreshAds();
      }
    }
  }
}

/*
 * Parses the Info object of a store-info reply into a Shop on the activity and redraws the header,
 * or toasts the server message when status is not "0".
 */
package com.renveto.ui.pro.shop;

import android.content.Context;

import com.renveto.api.ApiResponseHandler;
import com.renveto.bean.Shop;

import org.json.JSONArray;
import org.json.JSONObject;

class ShopInfoCallback extends ApiResponseHandler {
	final ShopDetailActivity2 activity;

	ShopInfoCallback(ShopDetailActivity2 activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onResult(JSONObject rawData, String status, String message, JSONArray data) {
		super.onResult(rawData, status, message, data);
		// Info is read from the raw reply rather than from the data array.
		JSONObject infoObj = rawData.optJSONObject("Info");
		com.google.gson.Gson gson = new com.google.gson.Gson();
		if ("0".equals(status)) {

			activity.shop = gson.fromJson(infoObj.toString(), Shop.class);
			activity.showShopInfo();

		} else {
			activity.showToast(message);
		}
	}
}

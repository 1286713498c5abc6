/*
 * Handles the shop address list response. On code "0" it replaces the activity's addresses with
 * the Gson-parsed array entries, refreshes the list, and shows either the content or an empty
 * notice. Any other code shows the server message as the empty text.
 */
package com.renveto.ui.my.address;

import android.content.Context;

import com.google.gson.Gson;
import com.renveto.api.ApiResponseHandler;
import com.renveto.bean.Address;

import org.json.JSONArray;
import org.json.JSONObject;

class ShopAddressLoader extends ApiResponseHandler {
	final ShopAddressActivity activity;

	ShopAddressLoader(ShopAddressActivity shopAddressActivity, Context context, String listKey) {
		super(context, listKey);
		activity = shopAddressActivity;
	}

	@Override
	public void onResult(JSONObject result, String code, String message, JSONArray jsonArray) {
		super.onResult(result, code, message, jsonArray);
		if ("0".equals(code)) {
			// Clearing first makes a repeated load replace the list rather than append to it.
			activity.addresses.clear();
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.optJSONObject(i);
				Gson gson = new Gson();
				Address address = gson.fromJson(jsonObject.toString(), Address.class);
				activity.addresses.add(address);
			}
			activity.showAddresses();
			// An empty array still counts as success, but a fixed empty-state text is shown
			// instead of the list.
			if (jsonArray.length() == 0) {
				activity.emptyLayout.setEmptyText("该商家暂无自提点").showEmpty();
			} else {
				activity.emptyLayout.showContent();
			}
		} else {
			activity.emptyLayout.setEmptyText(message).showEmpty();
		}
	}
}

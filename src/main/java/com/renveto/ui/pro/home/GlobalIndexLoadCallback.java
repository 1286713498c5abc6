/*
 * Fills GlobalIndexActivity's country list from an API response. On code "0" it rebuilds the list
 * from the response's "List" array with Gson, redraws the list and switches the empty layout by
 * the array's length. Any other code shows the server message as the empty text, and onFinish
 * closes the refresh state.
 */
package com.renveto.ui.pro.home;

import android.content.Context;

import com.google.gson.Gson;
import com.renveto.api.ApiResponseHandler;
import com.renveto.bean.Country;

import org.json.JSONArray;
import org.json.JSONObject;

class GlobalIndexLoadCallback extends ApiResponseHandler {
	
	final GlobalIndexActivity activity;
	
	GlobalIndexLoadCallback(GlobalIndexActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}
	
	@Override
	public void onResult(JSONObject response, String code, String message, JSONArray list) {
		super.onResult(response, code, message, list);
		Gson gson = new Gson();
		JSONArray jsonArray = response.optJSONArray("List");
		if ("0".equals(code)) {
			// The list is cleared first, so a refresh replaces the countries instead of appending
			// a second copy.
			activity.countries.clear();
			for (int i = 0; i < jsonArray.length(); i++) {
				activity.countries.add(gson.fromJson(jsonArray.optJSONObject(i)
						.toString(), Country.class));
			}
			activity.refreshList();
			if (jsonArray.length() == 0) {
				activity.emptyLayout.showEmpty();
			} else {
				activity.emptyLayout.showContent();
			}
		} else {
			activity.emptyLayout.setEmptyText(message).showEmpty();
		}
	}
	
	@Override
	public void onFinish() {
		super.onFinish();
		activity.finishRefresh();
	}
}

/*
 * Loads GlobalActivity's top-level categories. On code "0" it rebuilds leftCategories from the
 * response's "List" array, hides the left progress bar, redraws the left list and selects the
 * first category. The array is passed to saveCategories after every result, whatever the code.
 */
package com.renveto.ui.pro.home;

import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.renveto.api.ApiResponseHandler;
import com.renveto.bean.GoodsType;

import org.json.JSONArray;
import org.json.JSONObject;

class GlobalTypeLoadCallback extends ApiResponseHandler {
	
	final GlobalActivity activity;
	
	GlobalTypeLoadCallback(GlobalActivity activity, Context context, boolean showLoadingDialog) {
		super(context, showLoadingDialog);
		this.activity = activity;
	}
	
	@Override
	public void onResult(JSONObject response, String code, String message, JSONArray list) {
		super.onResult(response, code, message, list);
		Gson gson = new Gson();
		JSONArray jsonArray = response.optJSONArray("List");
		if ("0".equals(code)) {
			activity.leftCategories.clear();
			for (int i = 0; i < jsonArray.length(); i++) {
				activity.leftCategories.add(gson.fromJson(jsonArray.optJSONObject(i)
						.toString(), GoodsType.class));
			}
			activity.leftProgressBar.setVisibility(View.GONE);
			activity.refreshLeftList();
			// This runs after refreshLeftList, so index 0 refers to the newly loaded first
			// category.
			activity.selectCategory(0);
		}
		activity.saveCategories(jsonArray);
	}
}

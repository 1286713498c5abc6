/*
 * On status "0", reads SignNum from the reply's root object, not from its list, and passes it to
 * YYzActivity.setShakeCount. Other statuses and failed requests leave the count as it was.
 */
package com.renveto.base;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import com.renveto.api.ApiResponseHandler;

class ShakeCountCallback extends ApiResponseHandler {
	
	final YYzActivity activity;
	
	ShakeCountCallback(YYzActivity activity, Context context, boolean isLoading){
		super(context, isLoading);
		this.activity = activity;
	}
	
	@Override
	public void onResult(JSONObject root, String status, String message, JSONArray list) {
		super.onResult(root, status, message, list);
		
		// A status of "0" counts as success.
		if ("0".equals(status)) {
			// SignNum must be an integer string, or Integer.valueOf throws NumberFormatException.
			int count = Integer.valueOf(root.optString("SignNum"));
			activity.setShakeCount(count);
		}
	}
	
}

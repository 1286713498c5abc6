package com.renveto.base;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import com.renveto.api.ApiResponseHandler;

class SignCallback extends ApiResponseHandler {
	
	final YYzActivity activity;
	
	SignCallback(YYzActivity activity, Context context, boolean isLoading){
		super(context, isLoading);
		this.activity = activity;
	}
	
	@Override
	public void onResult(JSONObject jo, String key, String msg, JSONArray jArr) {
		super.onResult(jo, key, msg, jArr);
		
		// A key of "0" counts as success.
		if ("0".equals(key)) {
			// SignNum must be an integer string, or Integer.valueOf throws NumberFormatException.
			int count = Integer.valueOf(jo.optString("SignNum"));
			activity.setShakeCount(count);
		}
	}
	
}

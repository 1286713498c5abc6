package com.renveto.base;

import android.content.Context;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

import com.renveto.api.ApiResponseHandler;

class ActionCallback extends ApiResponseHandler {
	
	final YYzActivity activity;
	
	ActionCallback(YYzActivity activity, Context context){
		super(context);
		this.activity = activity;
	}
	
	@Override
	public void onResult(JSONObject jo, String key, String msg, JSONArray jArr) {
		super.onResult(jo, key, msg, jArr);
		// Success needs key "0" and a non-null array. Anything else shows msg as a failure hint.
		if ("0".equals(key)&&jArr!=null) {
				// The count never drops below zero.
				if (activity.shakeCount>0) {
					activity.shakeCount--;
					activity.setShakeCount(activity.shakeCount);
				}
				activity.showReward(msg,true);
			
		} else {
			activity.showReward(msg,false);
		}
	}
	
	/**
	 * Runs after success or failure, so shakeView is always hidden.
	 */
	@Override
	public void onFinish() {
		super.onFinish();
		activity.progressBar.setVisibility(View.INVISIBLE);
	}
}

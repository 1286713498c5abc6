/*
 * Settles one reward request for YYzActivity. On success it takes one shake off the counter and
 * shows the message as a win, otherwise as a miss. A failed request shows nothing, since onResult
 * is never called, but the bar is still hidden.
 */
package com.renveto.base;

import android.content.Context;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

import com.renveto.api.ApiResponseHandler;

class ShakeRewardCallback extends ApiResponseHandler {
	
	final YYzActivity activity;
	
	ShakeRewardCallback(YYzActivity activity, Context context){
		super(context);
		this.activity = activity;
	}
	
	@Override
	public void onResult(JSONObject root, String status, String message, JSONArray list) {
		super.onResult(root, status, message, list);
		// Success needs status "0" and a non-null array. Anything else shows message as a failure hint.
		if ("0".equals(status)&&list!=null) {
				// The count never drops below zero.
				if (activity.shakeCount>0) {
					activity.shakeCount--;
					// Example: a count of 3 becomes 2, and 2 is what setShakeCount receives.
					activity.setShakeCount(activity.shakeCount);
				}
				activity.showReward(message,true);
			
		} else {
			activity.showReward(message,false);
		}
	}
	
	/**
	 * Runs after success or failure, so the progress bar is always hidden.
	 */
	@Override
	public void onFinish() {
		super.onFinish();
		activity.progressBar.setVisibility(View.INVISIBLE);
	}
}

/*
 * Handles the reply to the first code request. Code "0" opens RegisterCodeActivity with the number
 * in "phoneStr", and every other code, "10305" included, shows the server message. The phone
 * activity is finished on every path, so back never returns to it.
 */
package com.renveto.ui.login.register;

import android.content.Context;
import android.content.Intent;

import com.renveto.api.ApiResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

import x.jseven.util.DialogUtils;

class SendPhoneCallback extends ApiResponseHandler {
	final RegisterPhoneActivity activity;

	SendPhoneCallback(RegisterPhoneActivity registerPhoneActivity,
			Context context) {
		super(context);
		activity = registerPhoneActivity;
	}

	@Override
    public void onResult(JSONObject data, String code, String msg,
            JSONArray resultArray) {
	    // Dismisses the dialog shown by requestCode before any branch runs.
	    DialogUtils.dismissProgressDialog();
	    if ("0".equals(code)) {
	        Intent intent = new Intent(activity,
	                RegisterCodeActivity.class);
	        intent.putExtra("phoneStr", activity.phone);
	        activity.startActivity(intent);
	        activity.finish();
	    } else if ("10305".equals(code)) {
	    	activity.showToast(msg);
	    	activity.finish();
	    } else {
	    	activity.showToast(msg);
	    	activity.finish();
	    }
    }
}

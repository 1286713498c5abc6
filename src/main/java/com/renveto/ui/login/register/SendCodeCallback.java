/*
 * Handles the reply to a resend request from RegisterCodeActivity. Code "0" restarts the
 * countdown, code "10305" shows the message and opens LoginActivity with the number in "phoneStr",
 * and any other code only shows the message.
 */
package com.renveto.ui.login.register;

import android.content.Context;
import android.content.Intent;

import com.renveto.api.ApiResponseHandler;
import com.renveto.ui.login.LoginActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import x.jseven.util.DialogUtils;

class SendCodeCallback extends ApiResponseHandler {
	final RegisterCodeActivity owner;

	SendCodeCallback(RegisterCodeActivity registerCodeActivity, Context context) {
		super(context);
		owner = registerCodeActivity;
	}

	@Override
    public void onResult(JSONObject data, String code, String msg,
            JSONArray resultArray) {
	    DialogUtils.dismissProgressDialog();
	    if ("0".equals(code)) {

	    	owner.startCountdown();

	    } else if ("10305".equals(code)) {
	    	owner.showToast(msg);

	        Intent loginIntent = new Intent(owner, LoginActivity.class);
	        loginIntent.putExtra("phoneStr", owner.phoneNumber);
	        owner.startActivity(loginIntent);
	        // The code step is finished, so back does not return to it from the login screen.
	        owner.finish();
	    } else {

	    	owner.showToast(msg);
	    }
    }
}

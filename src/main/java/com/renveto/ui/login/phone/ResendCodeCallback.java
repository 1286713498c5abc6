/*
 * Handles a resend-code response for the code screen. Code "0" restarts the 60-second countdown,
 * code "101" shows the message and switches to LoginActivity with the phone number, and any other
 * code only shows the message.
 */
package com.renveto.ui.login.phone;

import android.content.Context;
import android.content.Intent;

import com.renveto.api.ApiResponseHandler;
import com.renveto.ui.login.LoginActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import x.jseven.util.DialogUtils;

class ResendCodeCallback extends ApiResponseHandler {

    final PhoneEditCodeActivity activity;

    ResendCodeCallback(PhoneEditCodeActivity activity, Context ctx) {
        super(ctx);
        this.activity = activity;
    }

    @Override
    public void onResult(JSONObject json, String code, String msg, JSONArray rows) {
        DialogUtils.dismissProgressDialog();
        if ("0".equals(code)) {
            activity.resetCountdown();
        } else if ("101".equals(code)) {
            activity.showToast(msg);
            Intent it = new Intent(activity, LoginActivity.class);
            // Passes the number on so the login screen receives it under the same extra key.
            it.putExtra("phoneStr", activity.phone);
            activity.startActivity(it);
            activity.finish();
        } else {
            activity.showToast(msg);
        }
    }
}

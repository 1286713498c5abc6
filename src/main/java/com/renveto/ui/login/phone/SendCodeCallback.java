/*
 * Handles the first send-code response. On code "0" it opens the code screen with the number and
 * closes the phone screen, and on every other code it closes the phone screen and shows the server
 * message.
 */
package com.renveto.ui.login.phone;

import android.content.Context;
import android.content.Intent;

import com.renveto.api.ApiResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

import x.jseven.util.DialogUtils;

class SendCodeCallback extends ApiResponseHandler {
    final PhoneEditActivity activity;

    SendCodeCallback(PhoneEditActivity activity, Context ctx) {
        super(ctx);
        this.activity = activity;
    }

    @Override
    public void onResult(JSONObject json, String code, String msg, JSONArray rows) {
        DialogUtils.dismissProgressDialog();
        if ("0".equals(code)) {
            Intent it = new Intent(activity, PhoneEditCodeActivity.class);
            it.putExtra("phoneStr", activity.phone);
            activity.startActivity(it);
            activity.finish();
        } else {
            // Both branches show the message and finish; only the order differs.
            if ("101".equals(code)) {
                activity.showToast(msg);
                activity.finish();
            } else {
                activity.finish();
                activity.showToast(msg);
            }

        }
    }

}

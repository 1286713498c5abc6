/*
 * Handles the registration response: always dismisses the progress dialog and shows the server
 * message, and only on code "0" hides the keyboard and closes the password screen.
 */
package com.renveto.ui.login.phone;

import android.content.Context;

import com.renveto.api.ApiResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

import x.jseven.util.DialogUtils;

class RegisterCallback extends ApiResponseHandler {

    final PhoneEditNewActivity activity;

    RegisterCallback(PhoneEditNewActivity activity, Context ctx) {
        super(ctx);
        this.activity = activity;
    }

    @Override
    public void onResult(JSONObject json, String code, String msg, JSONArray rows) {
        DialogUtils.dismissProgressDialog();
        activity.showToast(msg);
        // Any other code leaves the screen open so the user can retry.
        if ("0".equals(code)) {
            activity.hideKeyboard();
            activity.finish();
        }
    }
}

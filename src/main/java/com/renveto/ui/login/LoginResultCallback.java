/*
 * Handles every login reply from LoginActivity, by phone or third-party. Code "0" saves the user
 * and closes the screen, and any other code shows the server's message.
 */
package com.renveto.ui.login;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import com.renveto.api.ApiResponseHandler;
import x.jseven.util.DialogUtils;

class LoginResultCallback extends ApiResponseHandler {

    final LoginActivity activity;

    LoginResultCallback(LoginActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResult(JSONObject data, String code, String message, JSONArray array) {
        super.onResult(data, code, message, array);
        // Dismissed for both outcomes, because both login paths show it before sending the
        // request.
        DialogUtils.dismissProgressDialog();
        if ("0".equals(code)) {
            LoginActivity.saveUserInfo(data);
            activity.hideKeyboard();
            activity.finish();
        } else {
            activity.showToast(message);
        }
    }

}

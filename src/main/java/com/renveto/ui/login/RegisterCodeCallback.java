/*
 * Handles the server reply to a registration verification-code request for RegisterActivity,
 * closing the progress dialog before looking at the result code.
 */
package com.renveto.ui.login;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import com.renveto.api.ApiResponseHandler;
import x.jseven.util.DialogUtils;

class RegisterCodeCallback extends ApiResponseHandler {

    final RegisterActivity activity;

    RegisterCodeCallback(RegisterActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResult(JSONObject data, String code, String message, JSONArray extras) {
        DialogUtils.dismissProgressDialog();
        // Code "0" restarts the resend countdown and tells the activity the code went out. Code
        // "10305" and every other code both show the server message and close the registration
        // screen.
        if ("0".equals(code)) { // 获取验证码成功
            activity.resetCountdown();
            activity.onCodeSent();
        } else if ("10305".equals(code)) {
            activity.showToast(message);
            activity.finish();
        } else {
            activity.showToast(message);
            activity.finish();
        }
    }

}

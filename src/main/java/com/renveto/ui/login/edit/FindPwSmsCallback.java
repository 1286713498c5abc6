/*
 * Handles the SMS code request reply for FindPWActivity, closing the progress dialog first.
 * Success locks the phone, keeps the returned SmsId and starts the countdown; failure shows the
 * server message.
 */
package com.renveto.ui.login.edit;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import com.renveto.api.ApiResponseHandler;
import x.jseven.util.DialogUtils;

class FindPwSmsCallback extends ApiResponseHandler {

    final FindPWActivity activity;

    FindPwSmsCallback(FindPWActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResult(JSONObject data, String code, String message, JSONArray array) {
        DialogUtils.dismissProgressDialog();
        if ("0".equals(code)) { // 获取验证码成功
            activity.disablePhoneInput(); // 手机号不可再输入
            // optString yields an empty string when SmsId is absent, and that value is still
            // passed on to the next step.
            activity.smsId = data.optString("SmsId");
            activity.startCountdown();
        } else {
            activity.showToast(message);
        }
    }

}

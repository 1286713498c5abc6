/*
 * Shows the reset-password outcome in a confirm dialog after the base handler runs. Code "0" gets
 * a fixed success text and any other code gets the server message. The code is handed to the
 * dialog listener, which decides whether confirming closes the screen.
 */
package com.renveto.ui.login.edit;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import com.renveto.api.ApiResponseHandler;
import x.jseven.util.DialogUtils;

class ResetPasswordCallback extends ApiResponseHandler {

    final FindPWConfirmActivity activity;

    ResetPasswordCallback(FindPWConfirmActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResult(JSONObject data, String code, String message, JSONArray array) {
        super.onResult(data, code, message, array);
        String showMessage = "0".equals(code) ? "修改成功" : message;
        DialogUtils.showConfirmDialog(activity.context, showMessage, new ResetPasswordDialogListener(this, code));
    }

}

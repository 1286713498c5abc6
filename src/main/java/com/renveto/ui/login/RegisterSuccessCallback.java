/*
 * Handles the reply to the registration submit. After the base handler runs and the progress
 * dialog closes, success saves the returned user data and shows a confirm dialog, while failure
 * shows the server message.
 */
package com.renveto.ui.login;

import android.app.Dialog;
import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import com.renveto.api.ApiResponseHandler;
import x.jseven.util.DialogUtils;

class RegisterSuccessCallback extends ApiResponseHandler {

    final RegisterActivity activity;

    RegisterSuccessCallback(RegisterActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResult(JSONObject data, String code, String message, JSONArray array) {
        super.onResult(data, code, message, array);
        DialogUtils.dismissProgressDialog();
        if ("0".equals(code)) {
            activity.saveUserInfo(data);
            Dialog dialog = DialogUtils.showConfirmDialog(activity.context, "注册成功", new RegisterSuccessDialogListener(this));
            // The dialog cannot be dismissed by an outside touch or by back, so its confirm
            // action, which finishes the activity, is the only way out.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        } else {
            activity.showToast(message);
        }
    }

}

/*
 * Handles the change-password reply by showing the server message in a confirm dialog. The result
 * code goes to the dialog listener, so the outcome decides what confirming does.
 */
package com.renveto.ui.login.edit;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import com.renveto.api.ApiResponseHandler;
import x.jseven.util.DialogUtils;

class ChangePasswordCallback extends ApiResponseHandler {

    final EditPasswordActivity activity;

    ChangePasswordCallback(EditPasswordActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResult(JSONObject data, String code, String message, JSONArray array) {
        super.onResult(data, code, message, array);
        DialogUtils.showConfirmDialog(activity.context, message, new ChangePasswordDialogListener(this, code));
    }

}

/*
 * Handles the register reply: the progress dialog is always dismissed. Code "0" shows a success
 * dialog whose confirm finishes the password step, and any other code shows the server message.
 */
package com.renveto.ui.login.register;

import android.app.Dialog;
import android.content.Context;

import com.renveto.api.ApiResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

import x.jseven.util.DialogUtils;

class RegisterResultCallback extends ApiResponseHandler {
	final RegisterPasswordActivity owner;

	RegisterResultCallback(RegisterPasswordActivity registerPasswordActivity,
			Context context) {
		super(context);
		owner = registerPasswordActivity;
	}

	@Override
    public void onResult(JSONObject data, String code, String msg,
            JSONArray resultArray) {
	    super.onResult(data, code, msg, resultArray);
	    DialogUtils.dismissProgressDialog();
	    if ("0".equals(code)) {
	    	owner.hideKeyboard();
	        Dialog confDialog = DialogUtils.showConfirmDialog(owner.context,
	                "注册成功", new RegisterSuccessListener(this));
	        // The dialog cannot be dismissed by touch or back, so RegisterSuccessListener's
	        // confirm is the only way out.
	        confDialog.setCanceledOnTouchOutside(false);
	        confDialog.setCancelable(false);
	    } else {
	    	owner.showToast(msg);
	    }
    }
}

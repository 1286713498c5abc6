/*
 * Reports the result of saving the profile. Return code "0" clears the edit screen's
 * unsaved-changes flag and shows a success message, and any other code shows the server's message.
 */
package com.renveto.ui.my;

import android.content.Context;

import com.renveto.api.ApiResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

import x.jseven.util.DialogUtils;

class SaveProfileCallback extends ApiResponseHandler {

	final MyEditActivity activity;

	SaveProfileCallback(MyEditActivity act, Context context) {
		super(context);
		this.activity = act;
	}

	@Override
	public void onResult(JSONObject obj, String returnCode, String returnMsg, JSONArray values) {
		super.onResult(obj, returnCode, returnMsg, values);
		if ("0".equals(returnCode))
			activity.hasChanges = false;
		DialogUtils.showMessageDialog(activity.context, "0".equals(returnCode) ? "保存成功" : returnMsg);
	}
}

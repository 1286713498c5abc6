/*
 * Receives the result of uploading the cropped avatar. On return code "0" it stores the server
 * file path in the edit activity and goes on to save the profile; any other code shows the message
 * as a toast.
 */
package com.renveto.ui.my;

import android.content.Context;

import com.renveto.api.ApiResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

import x.jseven.util.DialogUtils;

class AvatarUploadCallback extends ApiResponseHandler {

	final MyEditActivity activity;

	AvatarUploadCallback(MyEditActivity act, Context context, boolean showLoading) {
		super(context, showLoading);
		this.activity = act;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		super.onFailure(statusCode, headers, responseBody, error);
		// The upload was started with its own progress dialog and with showLoading false, so a
		// failure has to close that dialog here.
		DialogUtils.dismissProgressDialog();
	}

	@Override
	public void onResult(JSONObject obj, String returnCode, String returnMsg, JSONArray values) {
		if ("0".equals(returnCode)) {
			activity.avatarUrl = obj.optString("FilePath");
			activity.saveProfile();
		} else
			activity.showToast(returnMsg);
	}
}

/*
 * Handles the profile load for the edit screen. On return code "0" it parses the UserInfo object
 * with Gson into the activity, fills the fields and refreshes the stored login data. Any other
 * code shows the server message in a dialog.
 */
package com.renveto.ui.my;

import android.content.Context;

import com.google.gson.Gson;
import com.renveto.api.ApiResponseHandler;
import com.renveto.bean.UserInfo;
import com.renveto.storage.LoginState;
import com.renveto.storage.UserCredentials;

import org.json.JSONArray;
import org.json.JSONObject;

import x.jseven.util.DialogUtils;

class UserInfoCallback extends ApiResponseHandler {

	final MyEditActivity activity;

	UserInfoCallback(MyEditActivity act, Context context) {
		super(context);
		this.activity = act;
	}

	@Override
	public void onResult(JSONObject obj, String returnCode, String message, JSONArray values) {
		if ("0".equals(returnCode)) {
			// Sets the activity's userInfo before fillUserInfo runs, since that method returns
			// early while userInfo is null.
			activity.userInfo = new Gson().fromJson(obj.optJSONObject("UserInfo").toString(), UserInfo.class);
			activity.fillUserInfo();
			// update the stored login info with the loaded avatar and nickname
			UserCredentials credentials = LoginState.getCookieData();
			credentials.logo = activity.userInfo.UserAvatar;
			credentials.nickname = activity.userInfo.NickName;
			LoginState.getInstance().saveCookieData(credentials);
		} else
			DialogUtils.showMessageDialog(activity.context, message);

	}
}

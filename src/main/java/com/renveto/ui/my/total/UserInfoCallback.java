/*
 * Handles the user-info reply for MyTotalActivity: it parses the UserInfo object with Gson, keeps
 * it on the activity, puts UserMoney in the total view and writes it into the stored credentials.
 */
package com.renveto.ui.my.total;

import android.content.Context;

import com.google.gson.Gson;
import com.renveto.api.ApiResponseHandler;
import com.renveto.bean.UserInfo;
import com.renveto.storage.LoginState;
import com.renveto.storage.UserCredentials;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shows the fresh balance and stores it in the login data, where the withdrawal screen reads it.
 */
class UserInfoCallback extends ApiResponseHandler {

	final MyTotalActivity activity;

	UserInfoCallback(MyTotalActivity activity, Context context, boolean loading) {
		super(context, loading);
		this.activity = activity;
	}

	@Override
	public void onResult(JSONObject json, String code, String msg, JSONArray data) {
		// Only code "0" is handled; any other code keeps the cached balance on screen.
		if ("0".equals(code)) {
			activity.userInfo = new Gson().fromJson(json.optJSONObject("UserInfo").toString(), UserInfo.class);
			activity.totalTv.setText(activity.userInfo.UserMoney);

			// The credentials are read, changed in one field and saved back, so the other fields
			// are saved as they were read.
			UserCredentials credentials = LoginState.getCookieData();
			credentials.userMoney = activity.userInfo.UserMoney;
			LoginState.getInstance().saveCookieData(credentials);
		}
	}
}

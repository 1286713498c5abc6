/*
 * Receives the applyCash reply and shows the server message in a confirm dialog whatever the code,
 * passing the code on so WithdrawDoneCallback decides whether to close the screen; data and
 * pageList are ignored.
 */
package com.renveto.ui.my.total;

import android.content.Context;

import com.renveto.api.ApiResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;
import x.jseven.util.DialogUtils;

class WithdrawResponseHandler extends ApiResponseHandler {
	
	final MyTotalConfirmActivity activity;
	
	WithdrawResponseHandler(MyTotalConfirmActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}
	
	@Override
	public void onResult(JSONObject data, String code, String msg, JSONArray pageList) {
		DialogUtils.showConfirmDialog(activity.context, msg, new WithdrawDoneCallback(this, code));
	}
}

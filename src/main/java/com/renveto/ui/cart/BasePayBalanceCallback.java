/*
 * Passes each pay reply to BasePayActivity.showPayResult: true for status "0", false otherwise,
 * with the envelope's Message (named code here) either way. A failed request never reaches
 * onResult, so showPayResult is not called then.
 */
package com.renveto.ui.cart;

import android.content.Context;

import com.renveto.api.ApiResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

import x.jseven.util.DialogUtils;

class BasePayBalanceCallback extends ApiResponseHandler {
	final BasePayActivity activity;

	BasePayBalanceCallback(BasePayActivity activity, Context mContext, boolean cancelable) {
		// cancelable goes in as showLoading, so it decides whether a progress dialog opens.
		super(mContext, cancelable);
		this.activity = activity;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		super.onFailure(statusCode, headers, responseBody, error);
		DialogUtils.dismissProgressDialog();
	}

	@Override
	public void onResult(JSONObject response, String status, String code, JSONArray data) {
		if ("0".equals(status)) {
			activity.showPayResult(true, code);
		} else {
			activity.showPayResult(false, code);
		}

	}
}

/*
 * Handles the server reply that creates a risk-checked order for the Yintong payment. On status
 * "0" it maps Data into a MyOrder on the activity, stores the optional risk_item both as raw JSON
 * text and as a parsed RiskItem, then starts the payment; otherwise it shows a failed result with
 * the server code.
 */
package com.renveto.ui.cart;

import android.content.Context;

import com.google.gson.Gson;
import com.yintong.secure.demo.env.MyOrder;
import com.renveto.api.ApiResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

import x.jseven.util.DialogUtils;

class BasePayRiskOrderCallback extends ApiResponseHandler {
	final BasePayActivity activity;

	BasePayRiskOrderCallback(BasePayActivity activity, Context mContext, boolean cancelable) {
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
			JSONObject d = response.optJSONObject("Data");
			activity.order = new Gson().fromJson(d.toString(), MyOrder.class);
			// risk_item is optional; when it is absent, riskItem and riskInfo keep whatever values
			// the activity already held.
			if (d.optJSONObject("risk_item") != null) {
				activity.riskItem = d.optJSONObject("risk_item").toString();
				activity.riskInfo = new Gson().fromJson(d.optJSONObject("risk_item").toString(),
						com.yintong.secure.demo.env.RiskItem.class);
			}
			// Payment starts whether or not a risk item was returned.
			activity.payWithYintong();
		} else {
			activity.showPayResult(false, code);
		}

	}
}

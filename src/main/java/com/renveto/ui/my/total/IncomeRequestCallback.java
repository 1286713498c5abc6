/*
 * Handles the server reply that prepares a top-up. On code "0" it maps the "Data" object into
 * activity.order, maps an optional "risk_item" into activity.userInfo, and then calls
 * activity.pay, so both values are set before payment starts. Other codes show msg in a dialog,
 * and transport failures also dismiss the progress dialog.
 */
package com.renveto.ui.my.total;

import android.content.Context;

import com.google.gson.Gson;
import com.yintong.secure.demo.env.MyOrder;
import com.renveto.api.ApiResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

import x.jseven.util.DialogUtils;

class IncomeRequestCallback extends ApiResponseHandler {
	
	final IncomeActivity activity;
	
	IncomeRequestCallback(IncomeActivity activity, Context context, boolean showLoading) {
		super(context, showLoading);
		this.activity = activity;
	}
	
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		super.onFailure(statusCode, headers, responseBody, error);
		DialogUtils.dismissProgressDialog();
	}

	@Override
	public void onResult(JSONObject response, String code, String msg, JSONArray result) {
		if ("0".equals(code)) {
			JSONObject paramJson = response.optJSONObject("Data");
			
			Gson gson = new Gson();
			
			activity.order = gson.fromJson(paramJson.toString(), MyOrder.class);
			
			// risk_item is optional; when it is absent, userInfo keeps the value it already had.
			if (paramJson.optJSONObject("risk_item")!=null) {
				activity.userInfo = gson.fromJson(paramJson.optJSONObject("risk_item").toString(), com.yintong.secure.demo.env.RiskItem.class);
			}
			activity.pay();
		} else {
			DialogUtils.showMessageDialog(activity.context, msg);
		}
	}

}

/*
 * Handles the server reply that prepares an Alipay order. On status "0" it copies the order fields
 * from the Data object into an AliPayBean, records the trade number on the activity and starts the
 * Alipay flow with the activity's result handler; any other status shows a failed payment result
 * with the server code.
 */
package com.renveto.ui.cart;

import android.content.Context;

import com.renveto.api.ApiResponseHandler;
import com.renveto.bean.AliPayBean;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

import x.jseven.util.DialogUtils;

class BasePayAliPayCallback extends ApiResponseHandler {
	final BasePayActivity activity;

	BasePayAliPayCallback(BasePayActivity activity, Context mContext, boolean cancelable) {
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
		// Dismissed before branching so the progress dialog closes on success and on error alike.
		DialogUtils.dismissProgressDialog();
		if ("0".equals(status)) {
			JSONObject d = response.optJSONObject("Data");
			// With status "0" but no Data object, nothing further happens and no result is shown.
			if (d != null) {
				AliPayBean ap = new AliPayBean();
				ap.setPartner(d.optString("partner"));
				ap.setSeller_id(d.optString("seller_id"));
				ap.setSign(d.optString("sign"));
				ap.setOut_trade_no(d.optString("outTradeNo"));
				ap.setSubject(d.optString("subject"));
				ap.setBody(d.optString("body"));
				ap.setTotal_fee(d.optString("total_fee"));
				ap.setNotify_url(d.optString("notify_url"));
				// The same outTradeNo is kept on the activity as payToken and also put into the
				// bean.
				activity.payToken = d.optString("outTradeNo");
				activity.startAliPay(ap, activity.resultHandler);
			}

		} else {
			activity.showPayResult(false, code);
		}

	}
}

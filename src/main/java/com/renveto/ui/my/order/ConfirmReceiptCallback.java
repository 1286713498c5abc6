/*
 * Handles the confirm-receipt reply for OrderActivity. After the base handler runs, status "0"
 * shows a success dialog and reloads page 1 with the loading view. Any other status shows the
 * server's message instead.
 */
package com.renveto.ui.my.order;

import android.content.Context;

import com.renveto.api.ApiResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

import x.jseven.util.DialogUtils;

class ConfirmReceiptCallback extends ApiResponseHandler {
	private final OrderActivity activity;

	ConfirmReceiptCallback(OrderActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onResult(JSONObject memo, String status, String msg, JSONArray result) {
		super.onResult(memo, status, msg, result);
		if ("0".equals(status)) {
			DialogUtils.showMessageDialog(activity.context, "收货成功");
			activity.loadOrders(1, true);

		} else {
			DialogUtils.showMessageDialog(activity.context, msg);
		}
	}
}

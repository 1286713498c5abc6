/*
 * Handles the paged payout-log reply for PayoutLogActivity and shares its page counter and orders
 * list with PayoutLogRefreshListener. Page 1 replaces the list and picks the empty or content
 * view. Later pages append Order entries, and an empty later page shows a "no more data" toast.
 * Error codes and failed requests move page back one, and every finished request completes the
 * activity's refresh.
 */
package com.renveto.ui.my.total;

import android.content.Context;

import com.google.gson.Gson;
import com.renveto.api.ApiResponseHandler;
import com.renveto.bean.Order;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

class PayoutLogCallback extends ApiResponseHandler {
	
	final PayoutLogActivity activity;
	
	PayoutLogCallback(PayoutLogActivity activity, Context context, String listKey) {
		super(context, listKey);
		this.activity = activity;
	}
	
	@Override
	public void onResult(JSONObject response, String code, String msg, JSONArray result) {
		if ("0".equals(code)) {
			// A first-page reply is a full refresh, so existing orders are cleared before the new
			// ones are appended.
			if (activity.page == 1) {
				activity.orders.clear();
			}
			Gson gson = new Gson();
			for (int i = 0; i < result.length(); i++) {
				Order order = gson.fromJson(result.optJSONObject(i).toString(), Order.class);
				activity.orders.add(order);
			}
			activity.refreshList();
			
			if (activity.page == 1) {
				if (result.length() == 0) {
					activity.emptyLayout.showEmpty();
				} else {
					activity.emptyLayout.showContent();
				}
			} else {
				if (result.length() == 0) {
					activity.showToast("没有更多数据");
				}
			}
		} else {
			// Any code other than 0 shows the server message as the empty text. A later page that
			// failed is asked for again on the next pull-up.
			if (activity.page > 1) activity.page--;
			activity.emptyLayout.setEmptyText(msg).showEmpty();
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
		super.onFailure(statusCode, headers, body, error);
		// Reverses the pre-increment from onPullUpToRefresh so the next pull-up asks for the same
		// page; page 1 stays as it is.
		if (activity.page > 1) activity.page--;
	}

	@Override
	public void onFinish() {
		super.onFinish();
		// Ends the activity's pull-to-refresh state once the request is finished.
		activity.completeRefresh();
	}
	
}

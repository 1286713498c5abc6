/*
 * Handles the order-list reply for OrderActivity's current page. On success, rows are parsed into
 * the shared orders list, which is cleared first for page 1. The list is then refreshed, and
 * either the empty view is updated for page 1 or a toast reports that a later page was empty. On a
 * network failure, page is also stepped back when above 1. onFinish schedules the end of the
 * refresh animation either way.
 */
package com.renveto.ui.my.order;

import android.content.Context;

import com.google.gson.Gson;
import com.renveto.api.ApiResponseHandler;
import com.renveto.bean.Order;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

class OrderListCallback extends ApiResponseHandler {
	private final OrderActivity activity;

	OrderListCallback(OrderActivity activity, Context context, String listKey) {
		super(context, listKey);
		this.activity = activity;
	}

	@Override
	public void onResult(JSONObject memo, String status, String msg, JSONArray result) {
		if ("0".equals(status)) {
			if (activity.page == 1) {
				activity.orders.clear();

			}
			Gson gson = new Gson();
			// Each element is turned back into a string and parsed by Gson into an Order. A null
			// result or a non-object element throws here.
			for (int i = 0; i < result.length(); i++) {
				activity.orders.add(gson.fromJson(result.optJSONObject(i).toString(), Order.class));
			}
			// Rows are added before updateList so the adapter sees them. The empty check uses only
			// this reply's count: page 1 with 0 rows shows the empty view.
			activity.updateList();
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
			// The server message becomes the empty-view text, even when rows are already loaded. A
			// later page that failed is asked for again on the next pull-up.
			if (activity.page > 1) activity.page--;
			activity.emptyLayout.setEmptyText(msg).showEmpty();
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
		super.onFailure(statusCode, headers, body, error);
		if (activity.page > 1) activity.page--;
	}

	@Override
	public void onFinish() {
		super.onFinish();
		activity.scheduleRefreshComplete();
	}
}

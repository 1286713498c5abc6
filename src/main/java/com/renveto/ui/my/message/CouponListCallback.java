/*
 * Handles the coupon list reply for Point2CouponActivity. On code "0" it parses each JSON entry
 * into a Coupon with Gson and appends it to the activity's items, then refreshes the adapter. Any
 * other code puts the server's reason into the empty view and shows that view.
 */
package com.renveto.ui.my.message;

import android.content.Context;

import com.google.gson.Gson;
import com.renveto.api.ApiResponseHandler;
import com.renveto.bean.Coupon;

import org.json.JSONArray;
import org.json.JSONObject;

class CouponListCallback extends ApiResponseHandler {
	final Point2CouponActivity activity;

	CouponListCallback(Point2CouponActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		super.onFinish();
		// The pull indicator is stopped in the finish callback, apart from the result handling.
		activity.stopRefreshing();
	}

	@Override
	public void onResult(JSONObject response, String error_code, String reason,
			JSONArray result) {
		if ("0".equals(error_code)) {
			// Page 1 replaces the whole list; later pages are appended to it.
			if (activity.page == 1)
				activity.items.clear();
			Gson gson = new Gson();
			for (int i = 0; i < result.length(); i++) {
			 Coupon coupon = gson.fromJson(result.optJSONObject(i).toString(), Coupon.class);
				activity.items.add(coupon);
			}
			activity.updateAdapter();
			// The empty view is decided only on page 1. An empty later page just shows a toast.
			if (activity.page == 1) {
				if (result.length() == 0)
					activity.emptyLayout.showEmpty();
				else
					activity.emptyLayout.showContent();
			} else if (result.length() == 0) {
				activity.showToast("没有更多数据");
			}
		} else
			activity.emptyLayout.setEmptyText(reason).showEmpty();
	}

}

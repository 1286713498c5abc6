/*
 * Handles the coupon list reply. Status "0" replaces the activity's coupons with the parsed array,
 * refreshes the list and picks the empty view or the content view; any other status shows the
 * server's info text. onFinish also stops the pull-to-refresh indicator.
 */
package com.renveto.ui.my.address;

import android.content.Context;

import com.google.gson.Gson;
import com.renveto.api.ApiResponseHandler;
import com.renveto.bean.Coupon;

import org.json.JSONArray;
import org.json.JSONObject;

class CouponListCallback extends ApiResponseHandler {
    final CouponSelectActivity activity;

    CouponListCallback(CouponSelectActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResult(JSONObject jo, String status, String info, JSONArray data) {
        if ("0".equals(status)) {
            activity.coupons.clear();
            // One Gson instance parses every element.
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i = i + 1) {
                activity.coupons.add(gson.fromJson(data.optJSONObject(i).toString(), Coupon.class));
            }
            activity.showCoupons();
            if (data.length() == 0) {
                // Sets the normal text back, in case an earlier load left the server's message.
                activity.emptyLayout.setEmptyText("暂无相关记录").showEmpty();
            } else {
                activity.emptyLayout.showContent();
            }
        } else {
            activity.emptyLayout.setEmptyText(info).showEmpty();
        }
    }

    @Override
    public void onFinish() {
        // This also covers failed replies, where showCoupons is never called.
        super.onFinish();
        activity.stopRefreshing();
    }
}

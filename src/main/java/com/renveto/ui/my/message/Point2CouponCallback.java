/*
 * Handles the reply to a points-for-coupon exchange, showing the server message in a dialog either
 * way. On success, the stored user's payPoint is lowered by the price given at construction and
 * saved back. onFinish stops the activity's refresh.
 */
package com.renveto.ui.my.message;

import android.content.Context;

import com.renveto.api.ApiResponseHandler;
import com.renveto.storage.LoginState;
import com.renveto.storage.UserCredentials;

import org.json.JSONArray;
import org.json.JSONObject;

import x.jseven.util.DialogUtils;

class Point2CouponCallback extends ApiResponseHandler {
    final Point2CouponActivity activity;
    private final String price;

    Point2CouponCallback(Point2CouponActivity activity, Context context, String price) {
        super(context);
        this.activity = activity;
        this.price = price;
    }

    @Override
    public void onResult(JSONObject response, String code, String message, JSONArray data) {
        if("0".equals(code)) {
            DialogUtils.showMessageDialog(this.activity.context, message);
            UserCredentials user = LoginState.getCookieData();
            // Both strings are parsed as floats and the result is stored as float text; for
            // example, payPoint "100" and price "30" give "70.0". A value that is not a number
            // makes Float.valueOf throw.
            user.payPoint = String.valueOf(Float.valueOf(user.payPoint).floatValue() - Float.valueOf(this.price).floatValue());
            LoginState.getInstance().saveCookieData(user);
        } else {
            DialogUtils.showMessageDialog(this.activity.context, message);
        }

    }

    @Override
    public void onFinish() {
        super.onFinish();
        this.activity.stopRefreshing();
    }
}

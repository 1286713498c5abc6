/*
 * Handles the confirm-receipt response on the detail screen. On code "0" it reports success and
 * turns the right button into a finished label; otherwise it shows the server message.
 */
package com.renveto.ui.my.order;

import android.content.Context;

import com.renveto.api.ApiResponseHandler;
import x.jseven.util.DialogUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class ReceiveOrderCallback extends ApiResponseHandler {
    final OrderDetailActivity activity;

    ReceiveOrderCallback(OrderDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }
    @Override
    public void onResult(JSONObject result, String code, String msg, JSONArray data){
        super.onResult(result, code, msg, data);
        // Only code "0" counts as success; any other code, including null, takes the error path.
        if ("0".equals(code)) {

            DialogUtils.showMessageDialog(activity.context, "收货成功");
            // The button text changes to show the order is finished, and its click handling is
            // removed so taps no longer trigger a receipt.
            activity.rightButton.setText("已完成");
            activity.rightButton.setClickable(false);
            activity.rightButton.setOnClickListener(null);
        }else{
            DialogUtils.showMessageDialog(activity.context, msg);
        }
    }
}

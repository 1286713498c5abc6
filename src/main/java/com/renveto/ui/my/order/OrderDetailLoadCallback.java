/*
 * Handles the order-detail API response: on code "0" it parses the "Info" object into an Order,
 * stores it on the activity and rebinds the screen; otherwise it may show the server message.
 */
package com.renveto.ui.my.order;

import android.content.Context;

import com.google.gson.Gson;
import com.renveto.api.ApiResponseHandler;
import com.renveto.bean.Order;
import x.jseven.util.DialogUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class OrderDetailLoadCallback extends ApiResponseHandler {
   private final boolean showErrorToast;
    final OrderDetailActivity activity;

    OrderDetailLoadCallback(OrderDetailActivity activity, Context context, boolean showErrorToast) {
        super(context);
        this.activity = activity;
        this.showErrorToast = showErrorToast;
    }

    @Override
    public void onResult(JSONObject result, String code, String msg, JSONArray data) {
        // The base handler runs first, before any result-specific handling.
        super.onResult(result,code,msg,data);
        if ("0".equals(code)) {
            Gson gson = new Gson();
            // The response must contain an "Info" object, because optJSONObject returns null when
            // the key is absent and toString would then fail.
            activity.order = gson.fromJson(result.optJSONObject("Info").toString(), Order.class);
            // The new order is stored before bindData runs, so the views read the freshly loaded
            // values.
            activity.bindData();
        }else if(showErrorToast){
            DialogUtils.showMessageDialog(activity.context,msg);
        }
    }
}

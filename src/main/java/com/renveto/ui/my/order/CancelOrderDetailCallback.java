/*
 * Handles the server reply to cancelling an order from OrderDetailActivity, turning the result
 * code into either a success dialog or an error message.
 */
package com.renveto.ui.my.order;

import android.content.Context;

import com.renveto.api.ApiResponseHandler;
import x.jseven.util.DialogUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class CancelOrderDetailCallback extends ApiResponseHandler {
    final OrderDetailActivity activity;

    CancelOrderDetailCallback(OrderDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }
    @Override
    public void onResult(JSONObject result, String code, String msg, JSONArray data){
        super.onResult(result, code, msg, data);
        // On success the page closes only after the user acknowledges the dialog. On failure the
        // server message is shown and the page stays open.
        if ("0".equals(code)) {

            // CancelOrderSuccessCallback is given this handler, so through its activity field the
            // dialog's callback can reach the page that started the cancel.
            DialogUtils.showConfirmDialog(activity.context, "取消成功", new CancelOrderSuccessCallback(this));
        }else{
            DialogUtils.showMessageDialog(activity.context, msg);
        }
    }
}

/*
 * Turns a payment result message from the main-thread queue into a success flag and message for
 * the activity. Only what 1 is handled: its obj is a JSON string parsed with the Yintong helper,
 * and the return code and result_pay field decide the outcome.
 */
package com.renveto.ui.cart;

import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

class PayResultHandler extends Handler {
    final BasePayActivity activity;

    PayResultHandler(BasePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        boolean success = false;
        String message = (String) msg.obj;
        switch (msg.what) {
            case 1:
                // Assumes obj is the JSON result string; messages with any other what value skip
                // showPayResult entirely.
                JSONObject jo = com.yintong.pay.utils.BaseHelper.string2JSON(message);
                String ret_code = jo.optString("");
                String ret_msg = jo.optString("");
                // Code "0000" counts as success only when result_pay is SUCCESS, compared without
                // case; otherwise the code is appended to the message.
                if ("0000".equals(ret_code)) {
                    jo.optString("agreementno", "");
                    if ("SUCCESS"
                            .equalsIgnoreCase(jo.optString("result_pay"))) {
                        success = true;
                    } else {
                        success = false;
                        ret_msg = ret_msg + "" + ret_code;
                    }
                } else if ("2008".equals(ret_code)) {
                    if ("PROCESSING"
                            .equalsIgnoreCase(jo.optString("result_pay"))) {
                        success = true;
                        ret_msg = ret_msg + "" + ret_code;
                    } else {
                        success = false;
                        ret_msg = "";
                    }
                } else {
                    success = false;
                    ret_msg = ret_msg + "" + ret_code;
                }
                activity.showPayResult(success, ret_msg);
                break;
        }
        super.handleMessage(msg);
    }
}

/*
 * Handles the ID save response for MyIDActivity. Code "0" clears the activity's hasChanges flag
 * and shows a success message. Any other code leaves the flag unchanged and shows the server's
 * message.
 */
package com.renveto.ui.my;

import android.content.Context;

import com.renveto.api.ApiResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

import x.jseven.util.DialogUtils;

class SaveResultCallback extends ApiResponseHandler {

    final MyIDActivity activity;

    SaveResultCallback(MyIDActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResult(JSONObject json, String code, String msg, JSONArray data) {
        super.onResult(json, code, msg, data);
        if ("0".equals(code)) {
            activity.hasChanges = false;
        }
        DialogUtils.showMessageDialog(activity.context,
                "0".equals(code) ? "保存成功" : msg);
    }
}

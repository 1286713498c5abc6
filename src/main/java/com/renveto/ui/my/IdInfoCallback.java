/*
 * Handles the ID-card lookup response for MyIDActivity. A successful result with two non-empty
 * entries becomes the activity's front and back ids and is saved through saveIdCards. Anything
 * else shows the server message in a dialog.
 */
package com.renveto.ui.my;

import android.content.Context;

import com.renveto.api.ApiResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

import x.jseven.util.DialogUtils;
import x.jseven.util.StringUtils;

class IdInfoCallback  extends ApiResponseHandler {

    final MyIDActivity activity;

    IdInfoCallback(MyIDActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResult(JSONObject json, String code, String msg, JSONArray data) {
        super.onResult(json, code, msg, data);
        // For example, code "0" with ["f","b"] passes. Three entries, or an empty second entry,
        // fall through to the message dialog.
        if ("0".equals(code) && data != null && data.length() == 2 &&
                StringUtils.isNotEmpty(data.optString(0)) && StringUtils.isNotEmpty(data.optString(1))) {
            activity.frontId = data.optString(0);
            activity.backId = data.optString(1);
            activity.saveIdCards();
        } else {
            DialogUtils.showMessageDialog(activity.context, msg);
        }
    }
}

/*
 * Shows or hides YYYActivity's resultTv according to the reply's status, writing the field
 * directly. A failed request never reaches onResult, so the view is then left as it was.
 */
package com.renveto.base;

import android.content.Context;
import android.view.View;

import com.renveto.api.ApiResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

class SignConfirmCallback extends ApiResponseHandler {
    final YYYActivity activity;

    SignConfirmCallback(YYYActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResult(JSONObject root, String status, String message, JSONArray jsonList) {
        super.onResult(root, status, message, jsonList);
        // Status "0" hides the result text. Any other status shows the server's message there.
        if ("0".equals(status)) {
            activity.resultTv.setVisibility(View.INVISIBLE);
        } else {
            activity.resultTv.setVisibility(View.VISIBLE);
            // An absent Message arrives as "", which shows a blank line.
            activity.resultTv.setText(message);
        }
    }
}

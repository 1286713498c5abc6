/*
 * Works directly on YYYActivity's resultTv and progressBar fields: onResult writes the reply's
 * Message and makes the text visible, and onFinish, which follows success and failure alike, hides
 * the bar. A failed request never reaches onResult, so resultTv then keeps whatever it showed
 * before.
 */
package com.renveto.base;

import android.content.Context;
import android.view.View;

import com.renveto.api.ApiResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles the sign request sent after a shake. Whatever the status, the server's message is shown
 * in resultTv.
 */
class SignResultCallback extends ApiResponseHandler {
    final YYYActivity activity;

    SignResultCallback(YYYActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResult(JSONObject root, String status, String message, JSONArray jsonList) {
        super.onResult(root, status, message, jsonList);
        // Message is "" when the reply has none, which leaves the text visible but blank.
        if ("0".equals(status) && jsonList != null) {
            activity.resultTv.setVisibility(View.VISIBLE);
            activity.resultTv.setText(message);
        } else {
            activity.resultTv.setVisibility(View.VISIBLE);
            activity.resultTv.setText(message);
        }
    }

    /**
     * Hides the progress bar that requestShake showed.
     */
    @Override
    public void onFinish() {
        super.onFinish();
        activity.progressBar.setVisibility(View.INVISIBLE);
    }
}

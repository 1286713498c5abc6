/*
 * Handles the feedback submit response: on success it clears the input and shows the server
 * message with a dialog that closes the screen; otherwise it shows the message only.
 */
package com.renveto.ui.my.set;

import android.content.Context;

import com.renveto.api.ApiResponseHandler;
import x.jseven.util.DialogUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class FeedBackSubmitCallback extends ApiResponseHandler {
    final FeedBackActivity activity;

    FeedBackSubmitCallback(FeedBackActivity feedBackActivity, Context context) {
        super(context);
        this.activity = feedBackActivity;
    }
    @Override
    public void onResult(JSONObject result, String code, String msg, JSONArray data) {
        super.onResult(result, code, msg, data);
        if ("0".equals(code)) {
            // The input is cleared before the dialog appears, so the same text cannot be resent
            // from this screen.
            activity.feedbackEdit.setText("");
            // The server's own message is shown as the success text.
            DialogUtils.showConfirmDialog(activity.context,msg,new FeedBackSuccessCallback(this));
        }else{
            DialogUtils.showMessageDialog(activity.context,msg);
        }
    }
}

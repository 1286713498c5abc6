/*
 * Handles the reply to an image upload made for a comment. On code "0" it turns the returned list
 * into one comma-separated string on CommentAddActivity and then submits the comment. On any other
 * code it shows the server's reason in a dialog, so the upload is the first of two steps and the
 * comment depends on it.
 */
package com.renveto.ui.my.collect;

import android.content.Context;

import com.renveto.api.ApiResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

import x.jseven.util.DialogUtils;

class UploadImagesCallback extends ApiResponseHandler {
    final CommentAddActivity activity;

    UploadImagesCallback(CommentAddActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResult(JSONObject response, String error_code, String reason,
            JSONArray result) {
        super.onResult(response, error_code, reason, result);
        // Only the exact string "0" counts as success; a null code falls through to the error
        // dialog.
        if ("0".equals(error_code)) {
            // Rebuilds reportPics as the result strings joined by commas, e.g. ["a.jpg","b.jpg"]
            // gives "a.jpg,b.jpg". An empty result leaves "".
            activity.reportPics = "";
            for (int i = 0; i < result.length(); i++) {
                activity.reportPics += result.optString(i) + ",";
            }
            if (activity.reportPics.endsWith(","))
                activity.reportPics = activity.reportPics.substring(0,
                        activity.reportPics.length() - 1);
            // The comment is submitted only after this step succeeds. On error it is not sent.
            activity.submitComment();
        } else
            DialogUtils.showMessageDialog(activity.context, reason);
    }

}

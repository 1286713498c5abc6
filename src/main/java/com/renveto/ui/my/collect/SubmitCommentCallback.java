/*
 * Handles the reply to submitting a comment. Error code "0" shows a confirm dialog with the
 * server's reason, and confirming it finishes the activity through FinishDialogListener. Any other
 * code shows the reason in a plain message dialog, and the activity stays open so the user can try
 * again.
 */
package com.renveto.ui.my.collect;

import android.content.Context;

import com.renveto.api.ApiResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

import x.jseven.util.DialogUtils;

class SubmitCommentCallback extends ApiResponseHandler {
    final CommentAddActivity activity;

    SubmitCommentCallback(CommentAddActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResult(JSONObject response, String error_code, String reason,
            JSONArray result) {
        super.onResult(response, error_code, reason, result);
        if ("0".equals(error_code)) {
            DialogUtils.showConfirmDialog(activity.context, reason, new FinishDialogListener(this));// 评论成功返回上一页
        } else
            DialogUtils.showMessageDialog(activity.context, reason);
    }

}

/*
 * Handles the QQ user-info reply for LoginActivity. Cancel and error show toasts. A successful
 * response is cast to a JSONObject, and its nickname is stored on the activity together with the
 * open id read from activity.tencent, then reported through reportUser.
 */
package com.renveto.ui.login;

import org.json.JSONException;
import org.json.JSONObject;

class QqUserInfoListener implements com.tencent.tauth.IUiListener {

    final LoginActivity activity;

    QqUserInfoListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.showToast("授权取消");
    }

    @Override
    public void onError(com.tencent.tauth.UiError error) {
        activity.showToast("授权失败");
    }

    @Override
    public void onComplete(Object response) {
        JSONObject object = (JSONObject) response;
        // A response without a nickname key is dropped silently, with no toast and no report.
        if (object.has("nickname")) {
            try {
                activity.qqOpenId = activity.tencent.getOpenId();
                activity.qqNickname = object.getString("nickname");
                activity.reportUser(activity.qqOpenId,activity.qqNickname);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}

package com.renveto.ui.login;

import org.json.JSONException;
import org.json.JSONObject;

class QqUserInfoListener implements com.tencent.tauth.b {

    final LoginActivity activity;

    QqUserInfoListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.showToast("授权取消");
    }

    @Override
    public void a(com.tencent.tauth.d error) {
        activity.showToast("授权失败");
    }

    @Override
    public void a(Object response) {
        JSONObject object = (JSONObject) response;
        if (object.has("nickname")) {
            try {
                activity.qqOpenId = activity.tencent.c();
                activity.qqNickname = object.getString("nickname");
                activity.reportUser(activity.qqOpenId,activity.qqNickname);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}

/*
 * Receives the nickname request made by loadUserInfo and passes the "nickname" field to
 * updateLoginButton. Errors are only logged, and cancel is ignored.
 */
package com.renveto.share.tqq;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

import x.jseven.util.LogUtils;

class UserInfoCallback implements IUiListener {

    final Share2TTWeiboActivity activity;

    UserInfoCallback(Share2TTWeiboActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(UiError e) {
        // The user sees nothing here, and the title bar keeps its current text.
        LogUtils.error(e.errorDetail);
    }

    @Override
    public void onComplete(Object response) {
        JSONObject json = (JSONObject) response;
        // Without a "nickname" key the button stays as it was. A null or empty value makes
        // updateLoginButton show "登录".
        if (json.has("nickname")) {
            try {
                activity.updateLoginButton(json.getString("nickname"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}

/*
 * Processes the Weibo unbind response. When the JSON result field reads true in any letter case,
 * the stored Sina session is cleared and the activity's access token is dropped.
 */
package com.renveto.ui.login;

import android.text.TextUtils;

import com.sina.weibo.sdk.exception.WeiboException;

import org.json.JSONException;
import org.json.JSONObject;

import com.renveto.share.sina.SinaSessionStore;

class SinaUnbindListener implements com.sina.weibo.sdk.net.RequestListener {

    final LoginActivity activity;

    SinaUnbindListener(LoginActivity activity) {
        this.activity = activity;
    }

    /**
     * Request failures are ignored, so the session and token stay as they were.
     */
    @Override
    public void onWeiboException(WeiboException e) {
    }

    @Override
    public void onComplete(String response) {
        if (!TextUtils.isEmpty(response)) {
            try {
                JSONObject obj = new JSONObject(response);
                // getString throws when result is missing, which lands in the catch and leaves the
                // session untouched.
                String value = obj.getString("result");
                if ("true".equalsIgnoreCase(value)) {
                    SinaSessionStore.clearSession(activity);
                    activity.weiboAccessToken = null;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}

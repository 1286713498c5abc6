/*
 * Receives the Weibo user-info response for LoginActivity, takes the screen name and reports it
 * together with the weibo uid already stored on the activity. Request errors are only logged.
 */
package com.renveto.ui.login;

import android.text.TextUtils;

import com.sina.weibo.sdk.exception.WeiboException;

import org.json.JSONException;
import org.json.JSONObject;

import x.jseven.util.LogUtils;

class SinaScreenNameListener implements com.sina.weibo.sdk.net.RequestListener {

    final LoginActivity activity;

    SinaScreenNameListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWeiboException(WeiboException e) {
        LogUtils.error(e.getMessage());
    }

    @Override
    public void onComplete(String response) {
        if (!TextUtils.isEmpty(response)) {
            // A body that is not valid JSON leaves object null, so nothing is stored or reported.
            JSONObject object = null;
            try {
                object = new JSONObject(response);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (object != null) {
                // A missing screen_name becomes an empty string, and reportUser is still called
                // with it.
                activity.weiboNickname = object.optString("screen_name", "");
                activity.reportUser(activity.weiboUid, activity.weiboNickname);
            }
        }
    }

}

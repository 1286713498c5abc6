/*
 * Receives the Weibo authorization result for LoginActivity. A valid token is saved and used to
 * look up the user, and anything else shows a toast or is logged.
 */
package com.renveto.ui.login;

import android.os.Bundle;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;

import com.renveto.share.sina.SinaSessionStore;

import x.jseven.util.LogUtils;

class SinaAuthListener implements com.sina.weibo.sdk.auth.WeiboAuthListener {

    final LoginActivity activity;

    SinaAuthListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.showToast("授权取消");
    }

    @Override
    public void onComplete(Bundle values) {
        Oauth2AccessToken session = Oauth2AccessToken.parseAccessToken(values);
        if (session.isSessionValid()) {
            // Saving lets the next Weibo tap skip authorization. The field is set before
            // loadSinaUser because that method reads weiboAccessToken.
            SinaSessionStore.saveSession(activity, session);
            activity.weiboAccessToken = session;
            activity.loadSinaUser();
        } else {
            activity.showToast("授权失败");
        }
    }

    @Override
    public void onWeiboException(WeiboException e) {
        // Only logged, with no toast.
        LogUtils.error(e.getMessage());
    }

}

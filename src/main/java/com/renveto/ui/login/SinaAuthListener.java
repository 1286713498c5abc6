package com.renveto.ui.login;

import android.os.Bundle;

import com.sina.weibo.sdk.a.a_2;
import com.sina.weibo.sdk.exception.WeiboException;

import com.renveto.share.sina.SinaSessionStore;

import x.jseven.util.LogUtils;

class SinaAuthListener implements com.sina.weibo.sdk.a.d {

    final LoginActivity activity;

    SinaAuthListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.showToast("授权取消");
    }

    @Override
    public void a(Bundle values) {
        a_2 session = a_2.a(values);
        if (session.a()) {
            SinaSessionStore.saveSession(activity, session);
            activity.weiboAccessToken = session;
            activity.loadSinaUser();
        } else {
            activity.showToast("授权失败");
        }
    }

    @Override
    public void a(WeiboException e) {
        LogUtils.error(e.getMessage());
    }

}

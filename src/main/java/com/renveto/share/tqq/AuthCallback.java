/*
 * Reports the outcome of the login started by the activity's login(). Cancel and error only show a
 * toast. Success shows a toast and refreshes the title-bar account button.
 */
package com.renveto.share.tqq;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class AuthCallback implements IUiListener {

    final Share2TTWeiboActivity activity;

    AuthCallback(Share2TTWeiboActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.showToast("已取消");
    }

    @Override
    public void onError(UiError e){
        activity.showToast("登录失败");
    }

    @Override
    public void onComplete(Object response) {
        activity.showToast("登录成功");
        // This fetches the nickname through UserInfoCallback, which then replaces the "登录" button
        // text with that nickname.
        activity.loadUserInfo();
    }

}

/*
 * Reports the outcome of the OEM login started by startLogin. Cancel and error only toast. Success
 * toasts and then reloads the nickname shown on the title bar.
 */
package com.renveto.share.tqq;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class LoginCallback implements IUiListener {

    final Share2TTWeiboActivity activity;

    LoginCallback(Share2TTWeiboActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.showToast("已取消");
    }

    @Override
    public void onError(UiError e) {
        activity.showToast("登录失败");
    }

    @Override
    public void onComplete(Object response) {
        activity.showToast("登录成功");
        activity.loadUserInfo();
    }

}

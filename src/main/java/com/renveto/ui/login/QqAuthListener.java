/*
 * Relays the result of a QQ authorization to LoginActivity. Cancel and error each show a toast.
 * Success ignores the response and moves on through activity.initQqConnect().
 */
package com.renveto.ui.login;

class QqAuthListener implements com.tencent.tauth.IUiListener {

    final LoginActivity activity;

    QqAuthListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.showToast("授权已取消");
    }

    @Override
    public void onError(com.tencent.tauth.UiError error) {
        activity.showToast("授权失败");
    }

    @Override
    public void onComplete(Object response) {
        activity.initQqConnect();
    }

}

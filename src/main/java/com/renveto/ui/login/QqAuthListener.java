package com.renveto.ui.login;

class QqAuthListener implements com.tencent.tauth.b {

    final LoginActivity activity;

    QqAuthListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.showToast("授权已取消");
    }

    @Override
    public void a(com.tencent.tauth.d error) {
        activity.showToast("授权失败");
    }

    @Override
    public void a(Object response) {
        activity.initQqConnect();
    }

}

/*
 * Makes the title bar's "登录" button start the OEM login through the activity's startLogin;
 * updateLoginButton attaches it when no nickname is known.
 */
package com.renveto.share.tqq;

import android.view.View;

class LoginClickListener implements View.OnClickListener {

    final Share2TTWeiboActivity activity;

    LoginClickListener(Share2TTWeiboActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startLogin();
    }

}

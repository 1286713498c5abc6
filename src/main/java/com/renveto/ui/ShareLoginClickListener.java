/*
 * Opens LoginActivity from the button of the share tab's logged-out empty layout.
 */
package com.renveto.ui;

import android.view.View;

import com.renveto.ui.login.LoginActivity;

class ShareLoginClickListener implements View.OnClickListener {

    final ShareFragment fragment;

    ShareLoginClickListener(ShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openActivity(LoginActivity.class);
    }

}

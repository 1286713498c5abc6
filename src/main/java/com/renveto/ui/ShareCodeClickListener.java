/*
 * Opens MyZxingActivity when the code icon that ShareFragment puts on its title bar's right view
 * is tapped.
 */
package com.renveto.ui;

import android.view.View;

import com.renveto.ui.code.MyZxingActivity;

class ShareCodeClickListener implements View.OnClickListener {

    final ShareFragment fragment;

    ShareCodeClickListener(ShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openActivity(MyZxingActivity.class);
    }

}

/*
 * Opens the account sheet when the title-bar nickname is tapped; updateLoginButton attaches this
 * once a nickname is known.
 */
package com.renveto.share.tqq;

import android.view.View;

import x.jseven.view.ActionSheet;

class ReloginClickListener implements View.OnClickListener {

    final Share2TTWeiboActivity activity;

    ReloginClickListener(Share2TTWeiboActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A new ReloginActionListener is made per tap, and it reaches the activity through this
        // listener's field.
        ActionSheet.createBuilder(activity, activity.getSupportFragmentManager())
                .setCancelText("取消")
                .setItems("重新登录", "注销当前账户")
                .setCancelableOnTouchOutside(true)
                .setListener(new ReloginActionListener(this))
                .show();
    }

}

/*
 * Handles the confirm button by passing the edited text, a space and the share URL to the
 * activity's share method.
 */
package com.renveto.share.tqq;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {

    final Share2TTWeiboActivity activity;

    ConfirmClickListener(Share2TTWeiboActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String str = activity.titleEditText.getText().toString();
        // A missing URL extra leaves shareUrl null, which is appended as the text "null".
        str = str + " " + activity.shareUrl;
        activity.share(str);
    }
}

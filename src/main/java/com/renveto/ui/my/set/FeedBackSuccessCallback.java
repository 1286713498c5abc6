/*
 * Closes the feedback screen when the success dialog is confirmed.
 */
package com.renveto.ui.my.set;

import x.jseven.util.DialogCallback;

class FeedBackSuccessCallback implements DialogCallback{
    final FeedBackSubmitCallback callback;
    FeedBackSuccessCallback(FeedBackSubmitCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        // Reached through the submit callback, which holds the activity.
        callback.activity.finish();
    }

    @Override
    public void onCancel() {

    }
}

/*
 * Dialog callback that finishes the owning MyIDActivity when the user confirms; cancelling does
 * nothing and leaves it open.
 */
package com.renveto.ui.my;

import x.jseven.util.DialogCallback;

class ActivityFinishListener implements DialogCallback {

    final MyIDActivity activity;

    ActivityFinishListener(MyIDActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.finish();
    }

    @Override
    public void onCancel() {
    }
}

/*
 * Dialog callback for the password screen's cancel prompt: confirming closes that activity, and
 * dismissing leaves it open.
 */
package com.renveto.ui.login.phone;

import x.jseven.util.DialogCallback;

class NewCancelListener implements DialogCallback {

    final PhoneEditNewActivity activity;

    NewCancelListener(PhoneEditNewActivity activity) {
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

/*
 * Dialog callback for the code-entry screen's cancel prompt: confirming closes that activity, and
 * dismissing leaves it open.
 */
package com.renveto.ui.login.phone;

import x.jseven.util.DialogCallback;

class CodeCancelListener implements DialogCallback {

    final PhoneEditCodeActivity activity;

    CodeCancelListener(PhoneEditCodeActivity activity) {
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

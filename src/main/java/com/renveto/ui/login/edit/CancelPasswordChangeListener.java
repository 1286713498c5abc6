/*
 * Confirm action of the cancel-password-change dialog: confirming finishes EditPasswordActivity
 * and discards its input, and cancelling keeps editing.
 */
package com.renveto.ui.login.edit;

import x.jseven.util.DialogCallback;

class CancelPasswordChangeListener implements DialogCallback {

    final EditPasswordActivity activity;

    CancelPasswordChangeListener(EditPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.finish();
    }

    @Override
    public void onCancel() {
        // ignore
    }

}

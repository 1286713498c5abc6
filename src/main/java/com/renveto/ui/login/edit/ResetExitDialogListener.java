/*
 * Confirm action of the leave-reset dialog: confirming finishes FindPWConfirmActivity, and
 * cancelling keeps the password entry open.
 */
package com.renveto.ui.login.edit;

import x.jseven.util.DialogCallback;

class ResetExitDialogListener implements DialogCallback {

    final FindPWConfirmActivity activity;

    ResetExitDialogListener(FindPWConfirmActivity activity) {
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

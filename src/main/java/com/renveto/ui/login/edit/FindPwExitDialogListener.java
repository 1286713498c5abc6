/*
 * Confirm action of the leave-recovery dialog: confirming finishes FindPWActivity, and cancelling
 * keeps the user on the phone and code step.
 */
package com.renveto.ui.login.edit;

import x.jseven.util.DialogCallback;

class FindPwExitDialogListener implements DialogCallback {

    final FindPWActivity activity;

    FindPwExitDialogListener(FindPWActivity activity) {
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

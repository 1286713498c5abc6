/*
 * Answers the registration exit confirmation: confirming finishes RegisterActivity, and cancelling
 * leaves it open with its input intact.
 */
package com.renveto.ui.login;

import x.jseven.util.DialogCallback;

class RegisterExitDialogListener implements DialogCallback {

    final RegisterActivity activity;

    RegisterExitDialogListener(RegisterActivity activity) {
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

/*
 * Finishes FindPWConfirmActivity after the result dialog only when the reset succeeded, hiding the
 * keyboard first.
 */
package com.renveto.ui.login.edit;

import x.jseven.util.DialogCallback;

class ResetPasswordDialogListener implements DialogCallback {

    final ResetPasswordCallback callback;
    private final String resultCode;

    ResetPasswordDialogListener(ResetPasswordCallback callback, String resultCode) {
        this.callback = callback;
        this.resultCode = resultCode;
    }

    @Override
    public void onConfirm() {
        // On failure the screen stays open so the password can be entered again; the SMS id and
        // code from the intent are reused on the retry.
        if ("0".equals(resultCode)) {
            callback.activity.hideKeyboard();
            callback.activity.finish();
        }
    }

    @Override
    public void onCancel() {
        // ignore
    }
}

/*
 * Confirm action of the registration success dialog. It reaches RegisterActivity through the
 * callback that created it and finishes it; cancel does nothing.
 */
package com.renveto.ui.login;

import x.jseven.util.DialogCallback;

class RegisterSuccessDialogListener implements DialogCallback {

    final RegisterSuccessCallback callback;

    RegisterSuccessDialogListener(RegisterSuccessCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        callback.activity.finish();
    }

    @Override
    public void onCancel() {
        // ignore
    }

}

/*
 * Confirm on the registration success dialog finishes RegisterPasswordActivity, reached through
 * the callback's owner; cancel does nothing.
 */
package com.renveto.ui.login.register;

import x.jseven.util.DialogCallback;

class RegisterSuccessListener implements DialogCallback {
	final RegisterResultCallback callback;

	RegisterSuccessListener(RegisterResultCallback registerResultCallback) {
		callback = registerResultCallback;
	}

	@Override
    public void onConfirm() {
		callback.owner.finish();
    }

	@Override
    public void onCancel() {
    }
}

/*
 * Dialog callback for the password step's cancel prompt: confirm closes RegisterPasswordActivity,
 * and cancel leaves the user on the form.
 */
package com.renveto.ui.login.register;

import x.jseven.util.DialogCallback;

class CancelExitListener implements DialogCallback {
	final RegisterPasswordActivity owner;

	CancelExitListener(RegisterPasswordActivity registerPasswordActivity) {
		owner = registerPasswordActivity;
	}

	@Override
    public void onConfirm() {
	    owner.finish();
    }

	@Override
    public void onCancel() {
    }
}

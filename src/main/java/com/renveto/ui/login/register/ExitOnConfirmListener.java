/*
 * Callback for the code step's cancel prompt: confirm finishes RegisterCodeActivity, and cancel is
 * ignored.
 */
package com.renveto.ui.login.register;

import x.jseven.util.DialogCallback;

class ExitOnConfirmListener implements DialogCallback {
	final RegisterCodeActivity owner;

	ExitOnConfirmListener(RegisterCodeActivity registerCodeActivity) {
		owner = registerCodeActivity;
	}

	@Override
    public void onConfirm() {
	    owner.finish();
    }

	@Override
    public void onCancel() {
    }
}

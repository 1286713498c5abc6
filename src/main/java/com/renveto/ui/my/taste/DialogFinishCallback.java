/*
 * Handler for the dialog shown after a successful report submission. Confirming finishes the
 * TastingAddActivity reached through SubmitReportCallback, and cancelling leaves it open.
 */
package com.renveto.ui.my.taste;

import x.jseven.util.DialogCallback;

class DialogFinishCallback implements DialogCallback {

	final SubmitReportCallback callback;

	DialogFinishCallback(SubmitReportCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onConfirm() {
		callback.activity.finish();
	}

	@Override
	public void onCancel() {

	}

}

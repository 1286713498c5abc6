/*
 * Confirms discarding unsaved edits: confirming closes the edit activity, and cancelling leaves it
 * open.
 */
package com.renveto.ui.my;

import x.jseven.util.DialogCallback;

class DiscardListener implements DialogCallback {

	final MyEditActivity activity;

	DiscardListener(MyEditActivity act) {
		this.activity = act;
	}

	@Override
	public void onConfirm() {
		activity.finish();
	}

	@Override
	public void onCancel() {
	}
}

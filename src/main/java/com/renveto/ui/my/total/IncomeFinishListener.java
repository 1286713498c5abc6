/*
 * Dialog callback that closes IncomeActivity when the user confirms; cancelling does nothing and
 * leaves the screen open.
 */
package com.renveto.ui.my.total;

import x.jseven.util.DialogCallback;

class IncomeFinishListener implements DialogCallback {
	
	final IncomeActivity activity;
	
	IncomeFinishListener(IncomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		activity.finish();
	}

	@Override
	public void onCancel() {
	}

}

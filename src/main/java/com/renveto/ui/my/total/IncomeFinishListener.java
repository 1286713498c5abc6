package com.renveto.ui.my.total;

import x.jseven.util.DialogCallback;

/**
 * Confirming the dialog closes the income screen; cancelling does nothing.
 */
class IncomeFinishListener implements DialogCallback {
	
	final IncomeActivity activity;
	
	IncomeFinishListener(IncomeActivity activity2) {
		activity = activity2;
	}

	@Override
	public void onConfirm() {
		activity.finish();
	}

	@Override
	public void onCancel() {
	}

}

/*
 * Dialog callback that starts cash settlement on the activity when confirmed; cancelling does
 * nothing.
 */
package com.renveto.ui.cart;

import x.jseven.util.DialogCallback;

/**
 * pay dialog
 *
 */
class BasePayDialogListener implements DialogCallback
{
	final BasePayActivity activity;

	BasePayDialogListener(BasePayActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onConfirm()
	{
		activity.settleByCash();
	}

	@Override
	public void onCancel()
	{
	}
}

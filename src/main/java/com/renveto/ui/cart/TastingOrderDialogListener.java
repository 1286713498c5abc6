/*
 * Confirming the tasting order dialog opens TasteTabActivity and finishes the checkout activity,
 * so pressing back does not return to it; cancelling does nothing.
 */
package com.renveto.ui.cart;

import com.renveto.ui.my.taste.TasteTabActivity;

import x.jseven.util.DialogCallback;

class TastingOrderDialogListener implements DialogCallback {
	final TastingCheckOrderCallback owner;

	TastingOrderDialogListener(TastingCheckOrderCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onConfirm() {
		owner.activity.openActivity(TasteTabActivity.class);
		owner.activity.finish();
	}

	@Override
	public void onCancel() {
	}
}

/*
 * Confirm button handler of GoodsDetailActivity's attribute dialog; it reads the activity's
 * pendingAction to decide what follows the dialog.
 */
package com.renveto.ui.pro.pro;

import android.view.View;

/**
 * Closes the attribute dialog, then carries out the pending add-to-cart choice.
 */
class AttrDialogConfirmListener implements View.OnClickListener {

	final GoodsDetailActivity activity;

	AttrDialogConfirmListener(GoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Dismissal is skipped when no dialog is held; the cart step below still runs.
		if (activity.attrDialog != null)
			activity.attrDialog.dismiss();
		// 1 adds to cart and stays on this page, 2 adds and then jumps to MainActivity; any other
		// value only closes the dialog.
		if (activity.pendingAction == 1) {
			activity.addToCart(false);
		} else if (activity.pendingAction == 2) {
			activity.addToCart(true);
		}
	}
}

/*
 * Click handler that dismisses the activity's attribute dialog and does nothing while attrDialog
 * is null.
 */
package com.renveto.ui.pro.pro;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {

	final GoodsDetailActivity activity;

	DismissDialogListener(GoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.attrDialog != null)
			activity.attrDialog.dismiss();
	}
}

/*
 * Closes the filter dialog, then reports every group's key and selected value through
 * FilterDialog.notifyCallback.
 */
package com.renveto.ui.filter;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
	final FilterDialog filterDialog;

	ConfirmClickListener(FilterDialog filterDialog) {
		this.filterDialog = filterDialog;
	}

	@Override
	public void onClick(View v) {
		if (filterDialog.dialog != null) {
			filterDialog.dialog.dismiss();
		}
		filterDialog.notifyCallback();
	}
}

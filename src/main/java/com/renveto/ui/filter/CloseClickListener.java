/*
 * Closes the filter dialog without calling the callback; choices already written into the groups
 * are kept.
 */
package com.renveto.ui.filter;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final FilterDialog filterDialog;

	CloseClickListener(FilterDialog filterDialog) {
		this.filterDialog = filterDialog;
	}

	@Override
	public void onClick(View v) {
		if (filterDialog.dialog != null) {
			filterDialog.dialog.dismiss();
		}
	}
}

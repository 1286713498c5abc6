/*
 * Clears a FilterDialog's references when its dialog closes.
 */
package com.renveto.ui.filter;

import android.content.DialogInterface;

/**
 * Once the menu is closed the singleton lets go of the screen that showed it; show sets all of it
 * again.
 */
class DismissListener implements DialogInterface.OnDismissListener {
	final FilterDialog filterDialog;

	DismissListener(FilterDialog filterDialog) {
		this.filterDialog = filterDialog;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// Only the dialog still held matches, so a late dismiss from an earlier dialog leaves the
		// fields of a newer one alone.
		if (filterDialog.dialog == dialog) {
			filterDialog.context = null;
			filterDialog.callback = null;
			filterDialog.dialog = null;
			filterDialog.adapter = null;
			filterDialog.closeView = null;
			filterDialog.titleBar = null;
			filterDialog.listView = null;
		}
	}
}

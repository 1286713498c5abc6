/*
 * Clears a SubMenuDialog's references when its dialog closes.
 */
package com.renveto.ui.filter;

import android.content.DialogInterface;

/**
 * Once the sub menu is closed the singleton lets go of the screen that showed it; show sets all of
 * it again.
 */
class SubMenuDismissListener implements DialogInterface.OnDismissListener {
	final SubMenuDialog subMenu;

	SubMenuDismissListener(SubMenuDialog subMenu) {
		this.subMenu = subMenu;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// Only the dialog still held matches, so a late dismiss from an earlier dialog leaves a
		// newer one alone.
		if (subMenu.dialog == dialog) {
			subMenu.context = null;
			subMenu.callback = null;
			subMenu.dialog = null;
			subMenu.titleBar = null;
			subMenu.listView = null;
			subMenu.closeView = null;
		}
	}
}

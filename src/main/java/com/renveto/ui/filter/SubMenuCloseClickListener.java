/*
 * Closes the option list without choosing anything; the group keeps its previous selection.
 */
package com.renveto.ui.filter;

import android.view.View;

class SubMenuCloseClickListener implements View.OnClickListener {
	final SubMenuDialog subMenu;

	SubMenuCloseClickListener(SubMenuDialog subMenu) {
		this.subMenu = subMenu;
	}

	@Override
	public void onClick(View v) {
		if (subMenu.dialog != null) {
			subMenu.dialog.dismiss();
		}
	}
}

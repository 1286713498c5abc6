/*
 * Reports the tapped option's position and item to the sub menu's current callback, then closes
 * the sub menu.
 */
package com.renveto.ui.filter;

import android.view.View;

class SubMenuItemClickListener implements View.OnClickListener {
	final SubMenuAdapter adapter;
	private final int position;
	private final MenuItem item;

	SubMenuItemClickListener(SubMenuAdapter adapter, int position, MenuItem item) {
		this.adapter = adapter;
		this.position = position;
		this.item = item;
	}

	@Override
	public void onClick(View view) {
		// With no callback the tap does nothing and the sheet stays open; otherwise the callback
		// runs before the dialog is dismissed.
		if (adapter.subMenu.callback != null) {
			adapter.subMenu.callback.onSelect(position, item);
			if (adapter.subMenu.dialog != null) {
				adapter.subMenu.dialog.dismiss();
			}
		}
	}
}

package com.renveto.ui.filter;

import android.view.View;

class SubMenuItemClickListener implements View.OnClickListener {
	final SubMenuAdapter adapter;
	private final int position;
	private final MenuItem mi;

	SubMenuItemClickListener(SubMenuAdapter adapter, int position, MenuItem mi) {
		this.adapter = adapter;
		this.position = position;
		this.mi = mi;
	}

	@Override
	public void onClick(View view) {
		if (adapter.subMenu.callback != null) {
			adapter.subMenu.callback.onSelect(position, mi);
			if (adapter.subMenu.dialog != null) {
				adapter.subMenu.dialog.dismiss();
			}
		}
	}
}

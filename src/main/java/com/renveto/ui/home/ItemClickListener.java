package com.renveto.ui.home;

import android.view.View;
import android.widget.AdapterView;

/**
 * Grid tap handler: position indexes into the menu's items list, and that item's target is started
 * by openTarget, which ignores null.
 */
class ItemClickListener implements AdapterView.OnItemClickListener {
	final HomePart0 menu;

	ItemClickListener(HomePart0 homePart0) {
		menu = homePart0;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		menu.openTarget(menu.items.get(position).target);
	}
}

package com.renveto.ui.home;

import android.view.View;
import android.widget.AdapterView;

/**
 * position indexes items, which is the same list the menu adapter displays.
 */
class ItemClickListener implements AdapterView.OnItemClickListener {
	final HomePart0 outer;

	ItemClickListener(HomePart0 homePart0) {
		outer = homePart0;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		outer.openTarget(outer.items.get(position).target);
	}
}

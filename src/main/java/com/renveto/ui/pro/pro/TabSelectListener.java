/*
 * Forwards a tab bar selection index straight to the activity's switchTab, with no range check of
 * its own.
 */
package com.renveto.ui.pro.pro;

import com.renveto.view.TabBar;

class TabSelectListener implements TabBar.OnTabSelectClickListener {
	final GoodsDetailActivity activity;

	TabSelectListener(GoodsDetailActivity activity) {
		this.activity = activity;
	}

	public void onClick(int index) {
		activity.switchTab(index);
	}
}

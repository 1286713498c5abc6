package com.renveto.ui.pro.pro;

import com.renveto.view.TabBar;

/**
 * Same forwarding as TabSelectListener, for a second tab bar.
 */
class TabSelectCopyListener implements TabBar.OnTabSelectClickListener {

	final GoodsDetailActivity activity;
	TabSelectCopyListener(GoodsDetailActivity activity) {
		this.activity = activity;
	}

	public void onClick(int index) {
		activity.switchTab(index);
	}
}

/*
 * Forwards tab bar taps on MyTotalActivity to its pager by index, with an animated scroll.
 */
package com.renveto.ui.my.total;

import com.renveto.view.TabBar;

class MyTotalTabListener implements TabBar.OnTabSelectClickListener {

	final MyTotalActivity activity;

	MyTotalTabListener(MyTotalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(int index) {
		// A tab tap scrolls the pager; MyTotalPageListener then updates the tab bar.
		activity.pager.setCurrentItem(index, true);
	}

}

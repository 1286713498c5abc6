/*
 * Click listener for a goods group's "more" row that switches the main screen to the sort tab at
 * the group's pos.
 */
package com.renveto.ui.home;

import android.view.View;

import com.renveto.bean.HomeGoodsGroup;

class GroupClickListener implements View.OnClickListener {
	final HomeFragment fragment;

	GroupClickListener(HomeFragment homeFragment, HomeGoodsGroup group) {
		fragment = homeFragment;
		this.group = group;
	}

	private final HomeGoodsGroup group;

	@Override
	public void onClick(View v) {
		fragment.switchTab(group.pos);
	}
}

/*
 * Switches MainActivity to tab index 1 when the view is clicked.
 */
package com.renveto.ui.cart;

import android.view.View;

import com.renveto.ui.MainActivity;

/**
 * 去逛逛
 */
class HomeClickListener implements android.view.View.OnClickListener {
	final CartFragment fragment;

	HomeClickListener(CartFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		MainActivity.selectTab(1);
	}
}

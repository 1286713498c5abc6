/*
 * Flips select-all for the whole cart and then recomputes the totals.
 */
package com.renveto.ui.cart;

import android.view.View;

import com.renveto.storage.AppSettings;

/**
 * 全选
 */
class SelectAllListener implements android.view.View.OnClickListener {
	final CartFragment fragment;

	SelectAllListener(CartFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// The new state comes from the flag AppSettings keeps under this key. It is pushed onto
		// every shop and every item in cartShops.
		boolean isAllSelected = AppSettings.getInstance().toggleCartSelect("-110");//购物车选择
		for (int i = 0; i < CartFragment.cartShops.size(); i++) {
			CartFragment.cartShops.get(i).setSelect(isAllSelected);
			for (int j = 0; j < CartFragment.cartShops.get(i).getPros().size(); j++) {
				CartFragment.cartShops.get(i).getPros().get(j).setSelect(isAllSelected);
			}
		}
		fragment.refreshTotals();
	}
}

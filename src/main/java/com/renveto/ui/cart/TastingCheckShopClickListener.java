/*
 * Opens the shop detail page for the StoreId of the activity's current goods when tapped; the
 * goods must be set before this runs.
 */
package com.renveto.ui.cart;

import android.view.View;

import com.renveto.ui.pro.shop.ShopDetailActivity2;

/**
 * go to shop detail
 *
 */
class TastingCheckShopClickListener implements View.OnClickListener {
	final TastingCheckActivity activity;

	TastingCheckShopClickListener(TastingCheckActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ShopDetailActivity2.start(activity.context, activity.goods.StoreId);
	}
}

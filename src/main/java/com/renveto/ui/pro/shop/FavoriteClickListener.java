/*
 * On a title-bar tap, and only if checkLogin passes, asks the activity to flip the shop's favorite
 * state.
 */
package com.renveto.ui.pro.shop;

import android.view.View;

class FavoriteClickListener implements View.OnClickListener {
	final ShopDetailActivity2 activity;

	FavoriteClickListener(ShopDetailActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.checkLogin()) {
			activity.toggleFavorite(activity.favorited);
		}

	}
}

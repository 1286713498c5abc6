/*
 * Title-bar cart button on GoodsDetailActivity: for a logged-in user it sets the static
 * MainActivity.pendingTab to 3 and then opens MainActivity.
 */
package com.renveto.ui.pro.pro;

import android.view.View;

import com.renveto.storage.LoginState;
import com.renveto.ui.MainActivity;

class CartTitleClickListener implements View.OnClickListener {

	final GoodsDetailActivity activity;

	CartTitleClickListener(GoodsDetailActivity goodsDetailActivity) {
		activity=goodsDetailActivity;
	}

	@Override
	public void onClick(View v) {
		// Does nothing when not logged in. pendingTab is assigned before MainActivity is opened.
		if (LoginState.isLoggedIn()) {
			MainActivity.pendingTab = 3;
			activity.openActivity(MainActivity.class);
		}
	}
}

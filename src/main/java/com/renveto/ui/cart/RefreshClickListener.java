/*
 * Reloads the user's balance on PayActivity through loadUserMoney each time the view is clicked.
 */
package com.renveto.ui.cart;

import android.view.View;

/**
 * 更新用户最新的余额
 */
class RefreshClickListener implements android.view.View.OnClickListener {

	final PayActivity payActivity;

	RefreshClickListener(PayActivity payActivity) {
		this.payActivity = payActivity;
	}

	@Override
	public void onClick(View v) {
		payActivity.loadUserMoney();
	}

}

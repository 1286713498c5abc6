package com.renveto.ui.cart;

import android.view.View;

/**
 * 按选中的支付方式支付
 */
class PayDialogClickListener implements android.view.View.OnClickListener {
	final PayActivity payActivity;

	PayDialogClickListener(PayActivity payActivity) {
		this.payActivity = payActivity;
	}

	@Override
	public void onClick(View v) {
		// Uses payType and orderId as they are at the moment of the click.
		payActivity.onPayChosen(payActivity.payType, payActivity.orderId);
	}
}

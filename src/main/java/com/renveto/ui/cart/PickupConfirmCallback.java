/*
 * Submits the order once the store pickup dialog is confirmed. Cancelling leaves the screen as it
 * is.
 */
package com.renveto.ui.cart;

import x.jseven.util.DialogCallback;

/**
 * 自提状态
 */
class PickupConfirmCallback implements DialogCallback {
	final SubmitClickListener submitListener;

	PickupConfirmCallback(SubmitClickListener submitClickListener) {
		this.submitListener = submitClickListener;
	}

	@Override
	public void onConfirm() {
		submitListener.activity.submitOrder();//订单
	}

	@Override
	public void onCancel() {
	}
}

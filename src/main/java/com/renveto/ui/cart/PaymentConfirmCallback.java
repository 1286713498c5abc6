/*
 * Submits the order through the confirmation activity when the payment dialog is confirmed.
 * Cancelling does nothing.
 */
package com.renveto.ui.cart;

import x.jseven.util.DialogCallback;

/**
 * 支付确认
 */
class PaymentConfirmCallback implements DialogCallback {
	final SubmitClickListener submitListener;

	PaymentConfirmCallback(SubmitClickListener submitClickListener) {
		this.submitListener = submitClickListener;
	}

	@Override
	public void onConfirm() {
		submitListener.activity.submitOrder();
	}

	@Override
	public void onCancel() {
	}
}

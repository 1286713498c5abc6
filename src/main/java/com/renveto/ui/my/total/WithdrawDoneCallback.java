/*
 * Runs when the withdrawal result dialog is confirmed: code "0" closes the form screen, while any
 * other code, or null, leaves it open; cancel does nothing.
 */
package com.renveto.ui.my.total;

import x.jseven.util.DialogCallback;

class WithdrawDoneCallback implements DialogCallback {
	
	final WithdrawResponseHandler handler;
	private final String resultCode;
	
	WithdrawDoneCallback(WithdrawResponseHandler handler, String resultCode) {
		this.handler = handler;
		this.resultCode = resultCode;
	}
	
	@Override
	public void onConfirm() {
		if ("0".equals(resultCode)) {
			handler.activity.finish();
		}
	}

	@Override
	public void onCancel() { }
}

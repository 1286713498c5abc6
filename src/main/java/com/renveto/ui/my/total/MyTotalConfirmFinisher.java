/*
 * Dialog callback that closes MyTotalConfirmActivity on confirm; cancelling does nothing and
 * leaves the screen open.
 */
package com.renveto.ui.my.total;

import x.jseven.util.DialogCallback;

class MyTotalConfirmFinisher implements DialogCallback {
	
	final MyTotalConfirmActivity activity;
	
	MyTotalConfirmFinisher(MyTotalConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		activity.finish();
	}

	@Override
	public void onCancel() {
	}

}

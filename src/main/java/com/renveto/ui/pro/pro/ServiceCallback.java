/*
 * Dialog callback whose confirm passes the goods' StoreKf value to openQq. Cancel does nothing.
 */
package com.renveto.ui.pro.pro;

import x.jseven.util.DialogCallback;

class ServiceCallback implements DialogCallback {
	final GoodsDetailActivity activity;

	ServiceCallback(GoodsDetailActivity activity) {
		this.activity = activity;
	}

	public void onCancel() {
	}

	public void onConfirm() {
		activity.openQq(activity.goods.StoreKf);
	}
}

/*
 * Opens the coupon picker with the current order total and sends the chosen coupon back through
 * CouponPickCallback.
 */
package com.renveto.ui.cart;

import android.view.View;

import com.renveto.ui.my.address.CouponSelectActivity;

/**
 * 优惠券
 */
class CouponClickListener implements android.view.View.OnClickListener {

	final PayCheckActivity activity;

	CouponClickListener(PayCheckActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		CouponSelectActivity.startForSelect(activity.context, activity.total,
				new CouponPickCallback(this));
	}
}

/*
 * Passes the coupon chosen in the picker to applyCoupon on the confirmation activity.
 */
package com.renveto.ui.cart;

import com.renveto.bean.Coupon;
import com.renveto.ui.my.address.CouponSelectListener;

/**
 * 选择优惠券
 */
class CouponPickCallback implements CouponSelectListener {

	final CouponClickListener couponListener;

	CouponPickCallback(CouponClickListener couponClickListener) {
		this.couponListener = couponClickListener;
	}

	@Override
	public void onSelect(Coupon coupon) {
		couponListener.activity.applyCoupon(coupon);
	}

}

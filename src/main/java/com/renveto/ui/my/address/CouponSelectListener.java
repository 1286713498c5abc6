/*
 * Callback that receives the Coupon chosen in a selection list.
 */
package com.renveto.ui.my.address;

import com.renveto.bean.Coupon;

public interface CouponSelectListener {
	void onSelect(Coupon coupon);

}

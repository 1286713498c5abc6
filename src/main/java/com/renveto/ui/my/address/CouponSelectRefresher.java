package com.renveto.ui.my.address;

/**
 * Runnable that calls onRefreshComplete() on the coupon screen's list view.
 */
class CouponSelectRefresher implements Runnable {
	final CouponSelectActivity activity;

	CouponSelectRefresher(CouponSelectActivity couponSelectActivity) {
		activity = couponSelectActivity;
	}

	@Override
	public void run() {
		activity.listView.onRefreshComplete();
	}
}

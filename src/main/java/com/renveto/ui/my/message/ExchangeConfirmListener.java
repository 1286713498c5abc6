/*
 * Holds one coupon for the exchange confirmation dialog. Confirming asks the activity to exchange
 * it by its ExcId and ExcPoint, and cancelling does nothing.
 */
package com.renveto.ui.my.message;

import com.renveto.bean.Coupon;

import x.jseven.util.DialogCallback;

class ExchangeConfirmListener implements DialogCallback {
    final Point2CouponItemClickListener parent;
    private final Coupon item;

    ExchangeConfirmListener(Point2CouponItemClickListener parent, Coupon item) {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public void onConfirm() {
        this.parent.activity.exchangeCoupon(this.item.ExcId, this.item.ExcPoint);
    }

    @Override
    public void onCancel() {
    }
}

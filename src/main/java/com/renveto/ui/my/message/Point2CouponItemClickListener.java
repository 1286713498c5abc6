/*
 * Asks for confirmation before exchanging a tapped coupon. The dialog shows the coupon's point
 * cost and hands the coupon to ExchangeConfirmListener.
 */
package com.renveto.ui.my.message;

import android.view.View;
import android.widget.AdapterView;

import com.renveto.bean.Coupon;

import x.jseven.util.DialogUtils;

class Point2CouponItemClickListener implements AdapterView.OnItemClickListener {
    final Point2CouponActivity activity;

    Point2CouponItemClickListener(Point2CouponActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The click position runs one row ahead of items, so position 1 maps to the first coupon
        // at index 0.
        final Coupon coupon = this.activity.items.get(position - 1);
        DialogUtils.showConfirmOnly(this.activity.context, "使用" + coupon.ExcPoint + "积分兑换优惠券？", new ExchangeConfirmListener(this, coupon));
    }
}

/*
 * Decides what a tap on a coupon does. An unused coupon that has not expired and whose threshold
 * the order total meets is passed to the static selectListener before the screen closes; in the
 * other cases a message explains why.
 */
package com.renveto.ui.my.address;

import android.view.View;
import android.widget.AdapterView;

import com.renveto.bean.Coupon;

import x.jseven.util.DialogUtils;

// 优惠券点击
class CouponItemClickListener implements AdapterView.OnItemClickListener {
    final CouponSelectActivity activity;

    CouponItemClickListener(CouponSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The click position is one ahead of the list index, so position 1 reads coupons index 0.
        Coupon coupon = activity.coupons.get(position - 1);
        if (("0".equals(coupon.Status))) {
            // Endtime is compared in whole seconds against the current time in seconds. With
            // Endtime 1000 and a current second of 1001, the coupon counts as expired.
            if ((Long.valueOf(coupon.Endtime) < Long.valueOf(System.currentTimeMillis() / 1000))) {
                DialogUtils.showMessageDialog(activity.context, "优惠券已过期");
            } else {
                // CondPrice is the minimum total. With totalPrice 50 and CondPrice "60", the user
                // is asked to choose again.
                if (activity.totalPrice >= Float.valueOf(coupon.CondPrice)) {
                    if (CouponSelectActivity.selectListener != null) {
                        CouponSelectActivity.selectListener.onSelect(activity.coupons.get(position - 1));
                    }
                    activity.finish();
                } else {
                    DialogUtils.showMessageDialog(activity.context, "消费金额不满足条件，请重新选择");
                }
            }
        } else if ("1".equals(coupon.Status)) {
            DialogUtils.showMessageDialog(activity.context, "优惠券已使用");
        }
    }
}

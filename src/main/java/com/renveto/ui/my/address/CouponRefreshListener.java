/*
 * Connects the coupon list's pull gestures to loading. Pulling down reloads without the full
 * loading screen, and pulling up does nothing, which matches the PULL_FROM_START mode set in
 * CouponSelectActivity.
 */
package com.renveto.ui.my.address;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CouponRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final CouponSelectActivity activity;

    CouponRefreshListener(CouponSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadCoupons(false);
    }


    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {

    }
}

/*
 * Posted with a delay by Point2CouponActivity; it tells that activity's pull-to-refresh list that
 * the refresh is complete.
 */
package com.renveto.ui.my.message;

class StopRefreshTask implements Runnable {
    final Point2CouponActivity activity;

    StopRefreshTask(Point2CouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.listView.onRefreshComplete();
    }

}

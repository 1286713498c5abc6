package com.renveto.ui.my.message;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.i;

class Point2CouponRefreshListener implements i<ListView> {
    final Point2CouponActivity activity;

    Point2CouponRefreshListener(Point2CouponActivity activity) {
        this.activity = activity;
    }

    public void a(PullToRefreshBase<ListView> refreshView) {
        Point2CouponActivity.access$400(this.activity, 1, false);
    }

    /**
     * Page is advanced before the call, so a later callback reads the new value. For example, 2
     * becomes 3.
     */
    public void b(PullToRefreshBase<ListView> refreshView) {
        Point2CouponActivity target = this.activity;
        Point2CouponActivity owner = this.activity;
        int nextPage = this.activity.page + 1;
        owner.page = nextPage;
        Point2CouponActivity.access$400(target, nextPage, false);
    }
}

/*
 * Ends the fragment list's pull-to-refresh animation; finishRefresh posts it with a delay.
 */
package com.renveto.ui.my.message;

class CouponRefreshRunnable implements Runnable {
    final CouponFragment fragment;

    CouponRefreshRunnable(CouponFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        this.fragment.listView.onRefreshComplete();
    }
}

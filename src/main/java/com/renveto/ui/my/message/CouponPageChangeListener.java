package com.renveto.ui.my.message;

import android.support.v4.view.ch;

class CouponPageChangeListener implements ch {
    final CouponTabActivity activity;

    CouponPageChangeListener(CouponTabActivity activity) {
        this.activity = activity;
    }

    public void a(int position, float offset, int offsetPixels) {
    }

    public void a(int position) {
        // Passes the page position to switchUI so the tab bar follows the pager.
        this.activity.tabBar.switchUI(position);
    }

    public void b(int state) {
    }
}

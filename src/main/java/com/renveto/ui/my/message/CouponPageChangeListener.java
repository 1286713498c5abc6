/*
 * Keeps the tab bar in step with the pager. When a page becomes selected, the tab at the same
 * position is switched on; scroll events are ignored.
 */
package com.renveto.ui.my.message;

import android.support.v4.view.ViewPager;

class CouponPageChangeListener implements ViewPager.OnPageChangeListener {
    final CouponTabActivity activity;

    CouponPageChangeListener(CouponTabActivity activity) {
        this.activity = activity;
    }

    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    public void onPageSelected(int position) {
        this.activity.tabBar.switchUI(position);
    }

    public void onPageScrollStateChanged(int state) {
    }
}

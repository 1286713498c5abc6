/*
 * Keeps the tab bar in step with the pager. When a page becomes selected, the activity's tab bar
 * switches to the same index. Scroll position and scroll state callbacks are ignored.
 */
package com.renveto.ui.my.collect;

import android.support.v4.view.ViewPager;

class CollectPageChangeListener implements ViewPager.OnPageChangeListener {
    final CollectTabActivity activity;

    CollectPageChangeListener(CollectTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.tabBar.switchUI(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}

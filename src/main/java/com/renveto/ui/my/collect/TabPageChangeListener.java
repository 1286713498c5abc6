package com.renveto.ui.my.collect;

import android.support.v4.view.ViewPager;

/**
 * Keeps the tab bar in step when the pager changes. Only the single-int callback does anything.
 */
class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final CommentTabActivity activity;

    TabPageChangeListener(CommentTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        activity.tabBar.switchUI(arg0);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }
}

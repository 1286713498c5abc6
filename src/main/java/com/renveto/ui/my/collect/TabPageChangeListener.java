/*
 * Keeps CommentTabActivity's tab bar in step with its pager. When a page becomes selected, by
 * swipe or by setCurrentItem, switchUI is called with that position. Scroll progress and
 * scroll-state changes are ignored.
 */
package com.renveto.ui.my.collect;

import android.support.v4.view.ViewPager;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final CommentTabActivity activity;

    TabPageChangeListener(CommentTabActivity activity) {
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

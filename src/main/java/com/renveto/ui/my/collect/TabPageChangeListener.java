package com.renveto.ui.my.collect;

import android.support.v4.view.ch;

/**
 * Keeps the tab bar in step when the pager changes. Only the single-int callback does anything.
 */
class TabPageChangeListener implements ch {
    final CommentTabActivity activity;

    TabPageChangeListener(CommentTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int arg0, float arg1, int arg2) {

    }

    @Override
    public void a(int arg0) {
        activity.tabBar.switchUI(arg0);
    }

    @Override
    public void b(int arg0) {

    }
}

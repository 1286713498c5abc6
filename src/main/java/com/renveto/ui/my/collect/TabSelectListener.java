/*
 * The opposite link: a tab tap moves the pager to that page with a smooth scroll, and that
 * selection then reaches TabPageChangeListener.
 */
package com.renveto.ui.my.collect;

import com.renveto.view.TabBar;

class TabSelectListener implements TabBar.OnTabSelectClickListener {
    final CommentTabActivity activity;

    TabSelectListener(CommentTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int position) {
        activity.viewPager.setCurrentItem(position, true);
    }
}

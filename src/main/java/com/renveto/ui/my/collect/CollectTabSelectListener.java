/*
 * Tapping a tab at some index moves the activity's pager to that page with a smooth scroll.
 */
package com.renveto.ui.my.collect;

import com.renveto.view.TabBar;

class CollectTabSelectListener implements TabBar.OnTabSelectClickListener {
    final CollectTabActivity activity;

    CollectTabSelectListener(CollectTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int index) {
        activity.viewPager.setCurrentItem(index, true);
    }

}

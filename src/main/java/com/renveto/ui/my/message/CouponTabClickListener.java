/*
 * Moves the activity's pager to the tab position that was tapped, with smooth scrolling.
 */
package com.renveto.ui.my.message;

import com.renveto.view.TabBar.OnTabSelectClickListener;

class CouponTabClickListener implements OnTabSelectClickListener {
    final CouponTabActivity activity;

    CouponTabClickListener(CouponTabActivity activity) {
        this.activity = activity;
    }

    public void onClick(int position) {
        this.activity.pager.setCurrentItem(position, true);
    }
}

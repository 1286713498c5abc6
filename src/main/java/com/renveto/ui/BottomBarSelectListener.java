/*
 * Forwards a bottom-bar selection index to MainActivity.switchTab, which shows or creates that
 * tab's fragment.
 */
package com.renveto.ui;

import x.jseven.view.OnSelectListener;

class BottomBarSelectListener implements OnSelectListener {
    final MainActivity activity;

    BottomBarSelectListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(int index) {
        activity.switchTab(index);
    }
}

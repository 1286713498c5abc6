/*
 * Maps pull gestures on the sale list to loads: pull-down reloads page 1, pull-up advances page.
 */
package com.renveto.ui.pro.home;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SaleRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final SaleActivity activity;

    SaleRefreshListener(SaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadGoods(1,false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pre-increment stores the new page before loading, e.g. 2 becomes 3, so the callback can
        // undo it.
        activity.loadGoods(++activity.page,false);
    }
}

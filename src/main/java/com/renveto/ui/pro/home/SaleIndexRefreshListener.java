/*
 * Pull-to-refresh listener that connects SaleIndexActivity's list to its promotion loader. It
 * holds no state beyond the activity reference.
 */
package com.renveto.ui.pro.home;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Only onPullDownToRefresh does work, reloading the whole promotion list; onPullUpToRefresh is empty.
 */
class SaleIndexRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final SaleIndexActivity activity;

    SaleIndexRefreshListener(SaleIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The activity's response handler later calls finishRefresh, which stops the pull
        // animation.
        activity.loadPromotions();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    }
}

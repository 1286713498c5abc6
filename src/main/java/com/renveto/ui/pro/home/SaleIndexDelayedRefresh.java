package com.renveto.ui.pro.home;

/**
 * Run as a delayed task; calls onRefreshComplete() on SaleIndexActivity's pull-to-refresh list.
 */
class SaleIndexDelayedRefresh implements Runnable {
    final SaleIndexActivity activity;

    SaleIndexDelayedRefresh(SaleIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.pullRefreshList.onRefreshComplete();
    }
}

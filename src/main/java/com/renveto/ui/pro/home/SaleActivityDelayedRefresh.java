package com.renveto.ui.pro.home;

/**
 * Run as a delayed task; calls onRefreshComplete() on SaleActivity's pull-to-refresh list.
 */
class SaleActivityDelayedRefresh implements Runnable {
    final SaleActivity activity;

    SaleActivityDelayedRefresh(SaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.pullRefreshList.onRefreshComplete();
    }
}

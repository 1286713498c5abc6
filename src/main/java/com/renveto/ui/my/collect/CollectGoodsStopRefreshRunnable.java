/*
 * Posted by CollectGoodsFragment.finishRefresh with a 500 ms delay, and ends the pull-to-refresh
 * animation on its list.
 */
package com.renveto.ui.my.collect;

class CollectGoodsStopRefreshRunnable implements Runnable {
    final CollectGoodsFragment fragment;

    CollectGoodsStopRefreshRunnable(CollectGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.listView.onRefreshComplete();
    }
}

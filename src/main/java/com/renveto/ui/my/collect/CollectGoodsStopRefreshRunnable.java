package com.renveto.ui.my.collect;

/**
 * Runs on the Handler 500 ms after finishRefresh posts it.
 */
class CollectGoodsStopRefreshRunnable implements Runnable {
    final CollectGoodsFragment outer;

    CollectGoodsStopRefreshRunnable(CollectGoodsFragment outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.listView.onRefreshComplete();
    }
}

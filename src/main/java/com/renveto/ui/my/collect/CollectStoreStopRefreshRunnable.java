package com.renveto.ui.my.collect;

/**
 * Runs on the Handler 500 ms after finishRefresh posts it.
 */
class CollectStoreStopRefreshRunnable implements Runnable {
    final CollectStoreFragment outer;

    CollectStoreStopRefreshRunnable(CollectStoreFragment outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.listView.onRefreshComplete();
    }
}

/*
 * Posted by CollectStoreFragment.finishRefresh with a 500 ms delay, and ends the pull-to-refresh
 * animation on its list.
 */
package com.renveto.ui.my.collect;

class CollectStoreStopRefreshRunnable implements Runnable {
    final CollectStoreFragment fragment;

    CollectStoreStopRefreshRunnable(CollectStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.listView.onRefreshComplete();
    }
}

package com.renveto.ui.pro.home;

/**
 * Run as a delayed task; calls onRefreshComplete() on the search screen's list.
 */
class SearchDelayedRefresh implements Runnable {
    final SearchListActivity activity;

    SearchDelayedRefresh(SearchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.listView.onRefreshComplete();
    }
}

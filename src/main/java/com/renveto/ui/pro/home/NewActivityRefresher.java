/*
 * Runnable that ends the pull-to-refresh animation on the activity's pullRefreshGrid.
 */
package com.renveto.ui.pro.home;

class NewActivityRefresher implements Runnable {
    final NewActivity activity;

    NewActivityRefresher(NewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.pullRefreshGrid.onRefreshComplete();
    }
}

/*
 * Ends the pull-to-refresh animation on the activity's list when it is run.
 */
package com.renveto.ui.my.message;

class CashLogRefreshRunnable implements Runnable {
    final CashLogActivity activity;

    CashLogRefreshRunnable(CashLogActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.listView.onRefreshComplete();
    }
}

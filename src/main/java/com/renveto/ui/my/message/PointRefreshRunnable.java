/*
 * Ends the pull-to-refresh animation on the points activity's list when it is run.
 */
package com.renveto.ui.my.message;

class PointRefreshRunnable implements Runnable {
    final PointActivity activity;

    PointRefreshRunnable(PointActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.listView.onRefreshComplete();
    }
}

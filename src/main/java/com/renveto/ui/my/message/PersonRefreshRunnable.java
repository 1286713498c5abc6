/*
 * Ends the pull-to-refresh animation on the person activity's list when it is run.
 */
package com.renveto.ui.my.message;

class PersonRefreshRunnable implements Runnable {
    final PersonActivity activity;

    PersonRefreshRunnable(PersonActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.listView.onRefreshComplete();
    }
}

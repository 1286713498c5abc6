/*
 * Ends the pull-to-refresh animation on the message activity's list when it is run.
 */
package com.renveto.ui.my.message;

class MessageRefreshRunnable implements Runnable {
    final MessageActivity activity;

    MessageRefreshRunnable(MessageActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.listView.onRefreshComplete();
    }
}

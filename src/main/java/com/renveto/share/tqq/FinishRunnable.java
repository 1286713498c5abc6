/*
 * Closes the activity held by a ShareCallback. ShareCallback posts this 1500 ms after a successful
 * post.
 */
package com.renveto.share.tqq;

class FinishRunnable implements Runnable {

    final ShareCallback shareCallback;

    FinishRunnable(ShareCallback shareCallback) {
        this.shareCallback = shareCallback;
    }

    @Override
    public void run() {
        shareCallback.activity.finish();
    }

}

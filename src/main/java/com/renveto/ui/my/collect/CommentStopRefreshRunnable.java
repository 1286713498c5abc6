package com.renveto.ui.my.collect;

/**
 * Runs on the Handler 500 ms after finishRefresh posts it.
 */
class CommentStopRefreshRunnable implements Runnable {
    final CommentListFragment outer;

    CommentStopRefreshRunnable(CommentListFragment outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.listView.onRefreshComplete();
    }
}

/*
 * Posted by CommentListFragment.finishRefresh with a 500 ms delay, and ends the pull-to-refresh
 * animation on its list.
 */
package com.renveto.ui.my.collect;

class CommentStopRefreshRunnable implements Runnable {
    final CommentListFragment fragment;

    CommentStopRefreshRunnable(CommentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.listView.onRefreshComplete();
    }
}

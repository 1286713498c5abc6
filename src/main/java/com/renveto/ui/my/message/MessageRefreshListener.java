/*
 * Turns the message list's pull gestures into page loads. Pulling down reloads page 1, and pulling
 * up sets page to one more than the current page and loads it, so page 2 becomes page 3.
 */
package com.renveto.ui.my.message;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MessageRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final MessageActivity activity;

    MessageRefreshListener(MessageActivity activity) {
        this.activity = activity;
    }

    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        this.activity.loadPage(1, false);
    }

    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        int nextPage = this.activity.page + 1;
        this.activity.page = nextPage;
        this.activity.loadPage(nextPage, false);
    }
}

package com.renveto.ui.my.message;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.i;

class MessageRefreshListener implements i<ListView> {
    final MessageActivity activity;

    MessageRefreshListener(MessageActivity activity) {
        this.activity = activity;
    }

    public void a(PullToRefreshBase<ListView> refreshView) {
        MessageActivity.access$400(this.activity, 1, false);
    }

    /**
     * Page is advanced before the call, so a later callback reads the new value. For example, 2
     * becomes 3.
     */
    public void b(PullToRefreshBase<ListView> refreshView) {
        MessageActivity target = this.activity;
        MessageActivity owner = this.activity;
        int nextPage = this.activity.page + 1;
        owner.page = nextPage;
        MessageActivity.access$400(target, nextPage, false);
    }
}

package com.renveto.ui.my.message;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.i;

class PersonRefreshListener implements i<ListView> {
    final PersonActivity activity;

    PersonRefreshListener(PersonActivity activity) {
        this.activity = activity;
    }

    public void a(PullToRefreshBase<ListView> refreshView) {
        PersonActivity.access$400(this.activity, 1, false);
    }

    /**
     * Page is advanced before the call, so a later callback reads the new value. For example, 2
     * becomes 3.
     */
    public void b(PullToRefreshBase<ListView> refreshView) {
        PersonActivity target = this.activity;
        PersonActivity owner = this.activity;
        int nextPage = this.activity.page + 1;
        owner.page = nextPage;
        PersonActivity.access$400(target, nextPage, false);
    }
}

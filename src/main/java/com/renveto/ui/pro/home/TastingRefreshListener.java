package com.renveto.ui.pro.home;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class TastingRefreshListener implements com.handmark.pulltorefresh.library.i<ListView> {
    final TastingActivity activity;

    TastingRefreshListener(TastingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(PullToRefreshBase<ListView> refreshView) {
        // Reloads page 1 and keeps the list visible.
        TastingActivity.requestPage(activity, 1, false);
    }

    @Override
    public void b(PullToRefreshBase<ListView> refreshView) {
        // The pre-increment moves page forward before the call, e.g. from 3 to 4, and that page is
        // requested.
        TastingActivity.requestPage(activity, ++activity.page, false);
    }
}

package com.renveto.ui.pro.home;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class TastingRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final TastingActivity activity;

    TastingRefreshListener(TastingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Reloads page 1 and keeps the list visible.
        TastingActivity.requestPage(activity, 1, false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The pre-increment moves page forward before the call, e.g. from 3 to 4, and that page is
        // requested.
        TastingActivity.requestPage(activity, ++activity.page, false);
    }
}

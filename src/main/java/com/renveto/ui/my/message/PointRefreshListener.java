package com.renveto.ui.my.message;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PointRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final PointActivity activity;

    PointRefreshListener(PointActivity activity) {
        this.activity = activity;
    }

    /**
     * Pull-down restarts from page 1, which replaces the list.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // 下拉刷新
        this.activity.loadPage(1, false);
    }

    /**
     * page is incremented before the request; PointListCallback steps it back if the request
     * fails.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // 加载更多
        this.activity.loadPage(++this.activity.page, false);
    }

}

/*
 * Pull-to-refresh listener for the search list. Pulling down reloads page 1 and pulling up asks
 * for the next page.
 */
package com.renveto.ui.pro.home;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SearchRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final SearchListActivity activity;

    SearchRefreshListener(SearchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        SearchListActivity.requestPage(activity, 1, false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The pre-increment advances activity.page before the call. If that load fails, page stays
        // advanced.
        SearchListActivity.requestPage(activity, ++activity.page, false);
    }
}

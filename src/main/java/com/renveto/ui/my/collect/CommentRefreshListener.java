/*
 * Maps pull gestures on the comment list to page loads that keep current content instead of the
 * loading indicator.
 */
package com.renveto.ui.my.collect;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CommentRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final CommentListFragment fragment;

    CommentRefreshListener(CommentListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Pull-down always reloads from page 1, which the response callback treats as a full replace.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // 头部刷新
        fragment.loadComments(1, false);
    }

    /**
     * The fragment's page advances before the call: after page 1, a pull-up requests page 2.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // 底部刷新
        fragment.loadComments(++fragment.page, false);
    }
}

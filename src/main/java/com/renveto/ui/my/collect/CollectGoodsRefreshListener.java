/*
 * Maps pull gestures on the goods list to page loads that skip the full-screen loading indicator.
 */
package com.renveto.ui.my.collect;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CollectGoodsRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final CollectGoodsFragment fragment;

    CollectGoodsRefreshListener(CollectGoodsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Pull-down always restarts at page 1, which the response callback treats as a full replace.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // 头部刷新
        fragment.loadGoods(1, false);
    }

    /**
     * The pre-increment stores the next page on the fragment before loading: after page 2, pull-up
     * requests page 3.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // 底部刷新
        fragment.loadGoods(++fragment.page, false);
    }
}

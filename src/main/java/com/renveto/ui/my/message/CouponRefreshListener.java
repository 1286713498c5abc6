/*
 * Turns the fragment's pull gestures into page loads. Pulling down reloads page 1, and pulling up
 * asks for the page after the current one, so page 2 leads to page 3.
 */
package com.renveto.ui.my.message;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CouponRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final CouponFragment fragment;

    CouponRefreshListener(CouponFragment fragment) {
        this.fragment = fragment;
    }

    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        this.fragment.loadPage(1, false);
    }

    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        int nextPage = this.fragment.page + 1;
        this.fragment.page = nextPage;
        this.fragment.loadPage(nextPage, false);
    }
}

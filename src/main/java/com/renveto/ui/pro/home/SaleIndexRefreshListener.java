package com.renveto.ui.pro.home;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Only a() does work, reloading the whole promotion list; b() is empty.
 */
class SaleIndexRefreshListener implements com.handmark.pulltorefresh.library.i<ListView> {
    final SaleIndexActivity activity;

    SaleIndexRefreshListener(SaleIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(PullToRefreshBase<ListView> refreshView) {
        activity.loadPromotions();
    }

    @Override
    public void b(PullToRefreshBase<ListView> refreshView) {
    }
}

/*
 * Click handler for plain goods rows. It opens the goods detail screen for the bound item.
 */
package com.renveto.ui.pro.home;

import android.view.View;

import com.renveto.bean.Goods;
import com.renveto.ui.pro.pro.GoodsDetailActivity;

class GoodsListClickListener implements View.OnClickListener {
    final GoodsListAdapter adapter;
    private final Goods data;

    GoodsListClickListener(GoodsListAdapter adapter, Goods data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View clickedView) {
        // The adapter's context is used because the listener holds no context of its own.
        GoodsDetailActivity.start(adapter.context, data.GoodsId);
    }
}

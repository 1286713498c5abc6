package com.renveto.ui.pro.home;

import android.view.View;

import com.renveto.bean.Goods;
import com.renveto.ui.pro.pro.GoodsDetailActivity;

class GoodsClickListener implements View.OnClickListener {
    final GoodsAdapter adapter;
    private final Goods info;

    GoodsClickListener(GoodsAdapter adapter, Goods info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // Opens the detail screen for the goods bound when this row was last bound.
        GoodsDetailActivity.start(adapter.context, info.GoodsId);
    }
}

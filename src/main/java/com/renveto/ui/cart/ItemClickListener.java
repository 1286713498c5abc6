/*
 * Opens the goods detail screen for the tapped row's product, passing its GoodsId and the shop
 * adapter's context.
 */
package com.renveto.ui.cart;

import android.view.View;

import com.renveto.bean.CartPro;
import com.renveto.ui.pro.pro.GoodsDetailActivity;

class ItemClickListener implements View.OnClickListener {
    final CartAdapter adapter;
    private final CartPro pro;

    ItemClickListener(CartAdapter adapter, CartPro pro) {
        this.adapter = adapter;
        this.pro = pro;
    }

    @Override
    public void onClick(View v) {
        GoodsDetailActivity.start(adapter.shopAdapter.context, pro.GoodsId);
    }
}

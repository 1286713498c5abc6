/*
 * Opens the shop detail page for the bound shop's StoreId when its header row is tapped, using the
 * adapter's context to start it.
 */
package com.renveto.ui.cart;

import android.view.View;

import com.renveto.bean.CartShop;
import com.renveto.ui.pro.shop.ShopDetailActivity2;

class CartShopNameClickListener implements View.OnClickListener {
    final CartShopAdapter adapter;
    private final CartShop cart;

    CartShopNameClickListener(CartShopAdapter cartShopAdapter, CartShop item) {
        this.adapter = cartShopAdapter;
        this.cart = item;
    }

    @Override
    public void onClick(View v) {
        ShopDetailActivity2.start(adapter.context, cart.StoreId);
    }
}

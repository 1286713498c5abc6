/*
 * Toggles the selection of every product in one cart shop and then notifies the adapter's handler
 * so the fragment can refresh.
 */
package com.renveto.ui.cart;

import android.os.Message;
import android.view.View;

import com.renveto.bean.CartShop;

class CartShopSelectClickListener implements View.OnClickListener {
    final CartShopAdapter adapter;
    private final CartShop cart;
    private final int position;

    CartShopSelectClickListener(CartShopAdapter cartShopAdapter, CartShop item, int position) {
        this.adapter = cartShopAdapter;
        this.cart = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The new state is the opposite of the shop's current state; the shop object's own flag is
        // not changed here.
        boolean isSelect = !cart.isSelect();

        // Products are read from the static CartFragment.cartShops entry at position, not from
        // cart, so position must still index the same shop when clicked.
        for (int i = 0; i < CartFragment.cartShops.get(position).getPros().size(); i++) {
            CartFragment.cartShops.get(position).getPros().get(i).setSelect(isSelect);
        }

        Message msg = new Message();
        msg.what = 1;
        // dispatchMessage runs the handler at once on the click thread instead of queuing the
        // message.
        adapter.handler.dispatchMessage(msg);
    }
}

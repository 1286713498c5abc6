/*
 * Flips one product's selection when its check icon is tapped, then asks the cart screen to
 * recompute totals.
 */
package com.renveto.ui.cart;

import android.os.Message;
import android.view.View;

import com.renveto.bean.CartPro;

class CheckClickListener implements View.OnClickListener {
    final CartAdapter adapter;
    private final int position;
    private final CartPro pro;

    CheckClickListener(CartAdapter adapter, CartPro pro, int position) {
        this.adapter = adapter;
        this.pro = pro;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The new value is the opposite of the row's product state.
        boolean select = !pro.isSelect();
        // Written into CartFragment.cartShops at this adapter's shopIndex and the row position.
        CartFragment.cartShops.get(adapter.shopIndex).getPros().get(position)
                .setSelect(select);
        Message msg = new Message();
        msg.what = 1;
        // Called directly rather than sent, so totals and icons refresh before onClick returns.
        adapter.shopAdapter.handler.dispatchMessage(msg);
    }
}

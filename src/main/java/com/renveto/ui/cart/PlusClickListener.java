/*
 * Raises the product's quantity by one through updateNumber, so a quantity of 2 sends 3; this code
 * sets no upper limit.
 */
package com.renveto.ui.cart;

import android.view.View;

import com.renveto.bean.CartPro;

class PlusClickListener implements View.OnClickListener {
    final CartAdapter adapter;
    private final CartPro pro;

    PlusClickListener(CartAdapter adapter, CartPro pro) {
        this.adapter = adapter;
        this.pro = pro;
    }

    @Override
    public void onClick(View v) {
        adapter.shopAdapter.fragment.updateNumber(pro, pro.getGoodsNumber() + 1);
    }
}

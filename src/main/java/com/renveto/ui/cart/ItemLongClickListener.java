/*
 * On a long press, asks whether to remove the product, naming it in quotes; confirming runs
 * RemoveConfirmListener.
 */
package com.renveto.ui.cart;

import android.view.View;

import com.renveto.bean.CartPro;
import x.jseven.util.DialogUtils;

class ItemLongClickListener implements View.OnLongClickListener {
    final CartAdapter adapter;
    private final CartPro pro;

    ItemLongClickListener(CartAdapter adapter, CartPro pro) {
        this.adapter = adapter;
        this.pro = pro;
    }

    @Override
    public boolean onLongClick(View v) {
        DialogUtils.showConfirmOnly(adapter.shopAdapter.context,
                "移除\"" + pro.GoodsName + "\"?",
                new RemoveConfirmListener(this, pro));

        // Returning true consumes the long press, so the row's click listener does not also open
        // the detail screen.
        return true;
    }
}

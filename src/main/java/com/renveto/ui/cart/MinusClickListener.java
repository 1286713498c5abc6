/*
 * Lowers a product's quantity by one through the fragment's updateNumber, or asks for confirmation
 * before deleting it.
 */
package com.renveto.ui.cart;

import android.view.View;

import com.renveto.bean.CartPro;
import x.jseven.util.DialogUtils;

class MinusClickListener implements View.OnClickListener {
    final CartAdapter adapter;
    private final CartPro pro;

    MinusClickListener(CartAdapter adapter, CartPro pro) {
        this.adapter = adapter;
        this.pro = pro;
    }

    @Override
    public void onClick(View v) {
        // At quantity 1 or less a decrement would reach zero, so deletion is confirmed first; at
        // quantity 3 the else branch sends 2.
        if (pro.getGoodsNumber() <= 1) {
            DialogUtils.showConfirmOnly(adapter.shopAdapter.context, "删除?",
                    new DeleteConfirmListener(this, pro));
        } else {
            adapter.shopAdapter.fragment.updateNumber(pro, pro.getGoodsNumber() - 1);
        }

    }
}

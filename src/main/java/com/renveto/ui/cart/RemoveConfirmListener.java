/*
 * Handles the removal dialog opened by a long press: confirming sends quantity 0 through the
 * fragment's updateNumber to remove the product, and cancelling leaves the cart unchanged.
 */
package com.renveto.ui.cart;

import com.renveto.bean.CartPro;
import x.jseven.util.DialogCallback;

class RemoveConfirmListener implements DialogCallback {
    final ItemLongClickListener parent;
    private final CartPro pro;

    RemoveConfirmListener(ItemLongClickListener parent, CartPro pro) {
        this.parent = parent;
        this.pro = pro;
    }

    @Override
    public void onConfirm() {
        parent.adapter.shopAdapter.fragment.updateNumber(pro, 0);
    }

    @Override
    public void onCancel() {
    }
}

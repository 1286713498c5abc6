/*
 * Handles the dialog shown when minus is tapped at quantity 1 or less: confirming sends quantity 0
 * through the fragment's updateNumber, which removes the product, and cancelling does nothing.
 */
package com.renveto.ui.cart;

import com.renveto.bean.CartPro;
import x.jseven.util.DialogCallback;

class DeleteConfirmListener implements DialogCallback {
    final MinusClickListener parent;
    private final CartPro pro;

    DeleteConfirmListener(MinusClickListener parent, CartPro pro) {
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

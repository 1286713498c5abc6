/*
 * Cancels the order currently shown by the detail activity once the user confirms the dialog.
 */
package com.renveto.ui.my.order;

import x.jseven.util.DialogCallback;

class CancelOrderDetailConfirmCallback implements DialogCallback {
    final CancelOrderDetailClickListener owner;

    CancelOrderDetailConfirmCallback(CancelOrderDetailClickListener cancelOrderDetailClickListener) {
        this.owner = cancelOrderDetailClickListener;
    }
    @Override
    public void onConfirm() {
        // activity.order is read at confirm time, so if the detail reloads while the dialog is
        // open, the newly bound order is the one cancelled.
        owner.activity.cancelOrder(owner.activity.order);
    }
    @Override
    public void onCancel() {

    }
}

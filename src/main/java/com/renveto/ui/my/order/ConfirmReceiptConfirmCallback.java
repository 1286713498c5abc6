/*
 * Dialog callback that carries an order and its row position from ConfirmReceiptClickListener to
 * the host activity once the user agrees.
 */
package com.renveto.ui.my.order;

import com.renveto.bean.Order;
import x.jseven.util.DialogCallback;

/**
 * Confirm hands the order and its list position to OrderActivity.confirmReceipt, and cancel does
 * nothing. The cast needs an OrderActivity host.
 */
class ConfirmReceiptConfirmCallback implements DialogCallback {
    final ConfirmReceiptClickListener confirmClickListener;
    private final Order order;
    /**
     * Row index captured when the dialog was built; it is not checked again if the list changes
     * before confirm.
     */
    private final int position;

    ConfirmReceiptConfirmCallback(ConfirmReceiptClickListener confirmClickListener, Order order, int position) {
        this.confirmClickListener = confirmClickListener;
        this.order = order;
        this.position = position;
    }
    @Override
    public void onConfirm() {
        ((OrderActivity) confirmClickListener.adapter.activity).confirmReceipt(order, position);
    }
    @Override
    public void onCancel() {

    }
}

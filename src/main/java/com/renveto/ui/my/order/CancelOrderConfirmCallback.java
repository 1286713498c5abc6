/*
 * Runs the list-row order cancel once the user confirms the dialog opened by
 * CancelOrderClickListener; dismissing the dialog does nothing.
 */
package com.renveto.ui.my.order;

import com.renveto.bean.Order;
import x.jseven.util.DialogCallback;

class CancelOrderConfirmCallback implements DialogCallback {
    final CancelOrderClickListener cancelClickListener;
    private final Order order;
    private final int position;

    CancelOrderConfirmCallback(CancelOrderClickListener cancelClickListener, Order order, int position) {
        this.cancelClickListener = cancelClickListener;
        this.order = order;
        this.position = position;
    }
    /**
     * The activity is reached through the listener's adapter and cast to OrderActivity, so this
     * callback works only for lists hosted by an OrderActivity.
     */
    @Override
    public void onConfirm() {
        ((OrderActivity)cancelClickListener.adapter.activity).cancelOrder(order, position);
    }
    @Override
    public void onCancel() {

    }
}

/*
 * Confirm-receipt button handler for OrderDetailActivity; it passes the page's current order to
 * confirmReceipt.
 */
package com.renveto.ui.my.order;

import android.view.View;

class OrderDetailReceiptClickListener implements View.OnClickListener {
    /**
     * The only state kept is the activity reference.
     */
    final OrderDetailActivity activity;

    OrderDetailReceiptClickListener(OrderDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Uses the order loaded at click time, not one captured at construction.
        activity.confirmReceipt(activity.order);
    }
}

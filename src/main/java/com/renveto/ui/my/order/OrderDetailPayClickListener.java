/*
 * Pay button handler for OrderDetailActivity that starts payment of the order shown on that page.
 */
package com.renveto.ui.my.order;

import android.view.View;

class OrderDetailPayClickListener implements View.OnClickListener {
    /**
     * Only the activity is held, never an order of its own.
     */
    final OrderDetailActivity activity;

    OrderDetailPayClickListener(OrderDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Reads activity.order at click time, so it pays whatever order is loaded then.
        activity.goToPay(activity.order);
    }
}

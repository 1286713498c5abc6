/*
 * Per-row pay handler from OrderAdapter that hands its captured order and position to
 * OrderActivity.payOrder.
 */
package com.renveto.ui.my.order;

import android.view.View;

import com.renveto.bean.Order;

class PayOrderClickListener implements View.OnClickListener {
    final OrderAdapter adapter;
    private final Order order;
    /**
     * Captured when the listener is made, so it names the row as it was at that moment.
     */
    private final int position;

    PayOrderClickListener(OrderAdapter adapter,Order order,int position) {
        this.adapter = adapter;
        this.order = order;
        this.position = position;
    }

    /**
     * The adapter's activity must be an OrderActivity, or this cast throws ClassCastException.
     */
    @Override
    public void onClick(View view) {
        ((OrderActivity)adapter.activity).payOrder(order,position);
    }
}

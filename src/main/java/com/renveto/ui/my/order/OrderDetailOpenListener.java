/*
 * Opens the detail screen for the order captured when this listener was made.
 */
package com.renveto.ui.my.order;

import android.content.Intent;
import android.view.View;

import com.renveto.bean.Order;

class OrderDetailOpenListener implements View.OnClickListener {
    final OrderAdapter adapter;
    private final Order order;

    OrderDetailOpenListener(OrderAdapter adapter,Order order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity,OrderDetailActivity.class);
        // Both the id and the whole Order are sent, so the detail screen can show the passed order
        // before it reloads by id; putExtra accepts Order only because it is Serializable or
        // Parcelable.
        intent.putExtra("id",order.OrderId);
        intent.putExtra("order",order);
        adapter.activity.startActivity(intent);
    }
}

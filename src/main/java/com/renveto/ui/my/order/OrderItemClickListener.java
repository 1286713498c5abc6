/*
 * Opens the order detail screen when a row in an order's nested goods list is tapped.
 */
package com.renveto.ui.my.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renveto.bean.Order;

class OrderItemClickListener implements AdapterView.OnItemClickListener{
    final OrderAdapter adapter;
    private final Order order;

    OrderItemClickListener(OrderAdapter adapter,Order order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(adapter.activity,OrderDetailActivity.class);
        // The same two extras are used as in OrderDetailOpenListener, so the detail screen gets
        // the same input from both entry points.
        intent.putExtra("id",order.OrderId);
        intent.putExtra("order",order);
        adapter.activity.startActivity(intent);
    }
}

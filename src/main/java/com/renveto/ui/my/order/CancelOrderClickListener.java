/*
 * Asks the user to confirm cancelling one order row and hands the order and its row position to a
 * confirm callback, which asks the hosting activity to cancel it.
 */
package com.renveto.ui.my.order;

import android.view.View;

import com.renveto.bean.Order;
import x.jseven.util.DialogUtils;

class CancelOrderClickListener implements View.OnClickListener {

    final OrderAdapter adapter;
    private final Order order;
    private final int position;

    CancelOrderClickListener(OrderAdapter adapter,Order order,int position) {
        this.adapter = adapter;
        this.order = order;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        // The dialog is attached to the adapter's activity, and the same order and position reach
        // OrderActivity.cancelOrder only if the user confirms.
        DialogUtils.showConfirmOnly(adapter.activity,"取消订单？",new CancelOrderConfirmCallback(this,order,position));
    }
}

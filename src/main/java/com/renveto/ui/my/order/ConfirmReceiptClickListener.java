/*
 * Asks the user to confirm receipt of one order row, passing the order and its row position to
 * ConfirmReceiptConfirmCallback.
 */
package com.renveto.ui.my.order;

import android.view.View;

import com.renveto.bean.Order;
import x.jseven.util.DialogUtils;

class ConfirmReceiptClickListener implements View.OnClickListener {
    final OrderAdapter adapter;
    private final Order order;
    private final int position;

    ConfirmReceiptClickListener(OrderAdapter adapter,Order order,int position) {
        this.adapter = adapter;
        this.order = order;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The dialog is hosted by the adapter's activity; nothing is sent until the confirm
        // callback runs.
        DialogUtils.showConfirmOnly(adapter.activity,"确定收货？",new ConfirmReceiptConfirmCallback(this,order,position));
    }
}

/*
 * Opens the cancel confirmation from the order detail screen; the actual cancel happens in
 * CancelOrderDetailConfirmCallback.
 */
package com.renveto.ui.my.order;

import android.view.View;

import x.jseven.util.DialogUtils;

class CancelOrderDetailClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    CancelOrderDetailClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only the activity is passed on; the order to cancel is read later, when the user
        // confirms.
        DialogUtils.showConfirmOnly(activity.context, "取消订单？", new CancelOrderDetailConfirmCallback(this));
    }
}

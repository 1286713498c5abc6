/*
 * Opens the shipping tracking page of the current order in the shared web screen.
 */
package com.renveto.ui.my.order;

import android.view.View;

import x.jseven.base.WebActivity;

class ShippingTraceClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    ShippingTraceClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The URL is read from activity.order at click time, so it follows the most recently bound
        // order.
        WebActivity.start(activity.context,"查看物流",activity.order.ShippingUrl);
    }
}

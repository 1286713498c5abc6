/*
 * On confirming the cancel-success dialog, flags the order list for refresh and closes the owning
 * callback's activity.
 */
package com.renveto.ui.my.order;

import x.jseven.util.DialogCallback;

class CancelOrderSuccessCallback implements DialogCallback {
    final CancelOrderDetailCallback owner;

    CancelOrderSuccessCallback(CancelOrderDetailCallback callback) {
        this.owner = callback;
    }
    @Override
    public void onConfirm() {
        // The static flag is shared with OrderActivity and is set before this screen finishes.
        OrderActivity.needRefresh = true;
        owner.activity.finish();
    }
    @Override
    public void onCancel() {

    }
}

package com.renveto.ui.my.order;

import x.jseven.util.DialogCallback;

class CancelOrderSuccessCallback implements DialogCallback {
    final CancelOrderCallback2 owner;

    CancelOrderSuccessCallback(CancelOrderCallback2 cancelOrderCallback2) {
        this.owner = cancelOrderCallback2;
    }
    @Override
    public void onConfirm() {
        // Flags the order list for refresh before this detail page closes.
        OrderActivity.needRefresh = true;
        owner.activity.finish();
    }
    @Override
    public void onCancel() {

    }
}

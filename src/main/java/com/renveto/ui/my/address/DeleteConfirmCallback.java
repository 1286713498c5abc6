/*
 * Sends the delete request for the captured row only when the user confirms. Cancelling does
 * nothing here.
 */
package com.renveto.ui.my.address;

import x.jseven.util.DialogCallback;

class DeleteConfirmCallback implements DialogCallback {
    final AddressActivity activity;
    private final int position;

    DeleteConfirmCallback(AddressActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        activity.deleteAddress(position);
    }

    @Override
    public void onCancel() {
    }
}

/*
 * Closes the editor when the user confirms leaving. No result is set, so AddressActivity does not
 * reload.
 */
package com.renveto.ui.my.address;

import x.jseven.util.DialogCallback;

class CancelEditConfirmListener implements DialogCallback {
    final AddressEditActivity activity;

    CancelEditConfirmListener(AddressEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        activity.finish();
    }
}

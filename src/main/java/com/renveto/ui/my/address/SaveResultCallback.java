/*
 * Acts on the user's confirmation of the save message. Status "0" closes the editor with
 * RESULT_OK, and any other status leaves it open. Cancelling does nothing in either case.
 */
package com.renveto.ui.my.address;

import android.app.Activity;

import x.jseven.util.DialogCallback;

class SaveResultCallback implements DialogCallback {
    final SaveAddressCallback callback;
    private final String resultCode;

    SaveResultCallback(SaveAddressCallback saveAddressCallback, String resultCode) {
        this.callback = saveAddressCallback;
        this.resultCode = resultCode;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        if ("0".equals(this.resultCode)) {
            // AddressActivity checks RESULT_OK before reloading. On failure
            // the editor stays open for corrections.
            this.callback.activity.setResult(Activity.RESULT_OK);
            this.callback.activity.finish();
        }
    }
}

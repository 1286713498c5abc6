package com.renveto.ui.my.address;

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
            // -1 is Activity.RESULT_OK, which AddressActivity checks before reloading. On failure
            // the editor stays open for corrections.
            this.callback.activity.setResult(-1);
            this.callback.activity.finish();
        }
    }
}

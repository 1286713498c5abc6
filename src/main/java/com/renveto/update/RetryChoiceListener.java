/*
 * Starts the download again when the user confirms the retry prompt; declining does nothing.
 */
package com.renveto.update;

import x.jseven.util.DialogCallback;

class RetryChoiceListener implements DialogCallback {
    final UpdateManager owner;

    RetryChoiceListener(UpdateManager owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        owner.startDownload();
    }

    @Override
    public void onCancel() {
    }
}

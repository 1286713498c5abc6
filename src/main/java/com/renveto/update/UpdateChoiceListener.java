/*
 * Routes the update prompt's buttons: confirm starts the owner's download, cancel calls its
 * notifyListener.
 */
package com.renveto.update;

import x.jseven.util.DialogCallback;

class UpdateChoiceListener implements DialogCallback {
    final UpdateManager owner;

    UpdateChoiceListener(UpdateManager owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        owner.startDownload();
    }

    @Override
    public void onCancel() {
        owner.notifyListener();
    }
}

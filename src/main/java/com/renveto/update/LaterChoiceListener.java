package com.renveto.update;

import x.jseven.util.DialogCallback;

class LaterChoiceListener implements DialogCallback {
    final UpdateManager owner;

    LaterChoiceListener(UpdateManager owner) {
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

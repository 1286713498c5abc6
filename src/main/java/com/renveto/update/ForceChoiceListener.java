package com.renveto.update;

import x.jseven.util.DialogCallback;

class ForceChoiceListener implements DialogCallback {
    final UpdateManager owner;

    ForceChoiceListener(UpdateManager owner) {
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

package com.renveto.update;

import android.content.DialogInterface;

class ForceCancelListener implements DialogInterface.OnCancelListener {
    final UpdateManager owner;

    ForceCancelListener(UpdateManager owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        owner.notifyListener();
    }
}

package com.renveto.update;

import android.content.DialogInterface;

class LaterCancelListener implements DialogInterface.OnCancelListener {
    final UpdateManager owner;

    LaterCancelListener(UpdateManager owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        owner.notifyListener();
    }
}

/*
 * Treats a cancelled update prompt, for example by back or an outside tap, like a refusal by
 * calling the owner's notifyListener.
 */
package com.renveto.update;

import android.content.DialogInterface;

class PromptCancelListener implements DialogInterface.OnCancelListener {
    final UpdateManager owner;

    PromptCancelListener(UpdateManager owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        owner.notifyListener();
    }
}

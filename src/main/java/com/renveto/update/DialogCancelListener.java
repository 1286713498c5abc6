/*
 * When the user cancels the progress dialog, download progress goes on being shown in a status-bar
 * notification instead.
 */
package com.renveto.update;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {
    final DownloadProgressDialog owner;

    DialogCancelListener(DownloadProgressDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        owner.showNotification();
    }
}

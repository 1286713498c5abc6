/*
 * Handles the dialog's confirm button by closing the progress dialog and moving download progress
 * into a status-bar notification.
 */
package com.renveto.update;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final DownloadProgressDialog owner;

    ConfirmClickListener(DownloadProgressDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dialog.dismiss();
        owner.showNotification();
    }
}

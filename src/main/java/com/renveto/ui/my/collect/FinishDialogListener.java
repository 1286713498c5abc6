/*
 * Finishes the comment activity once the user confirms the success dialog. Cancelling the dialog
 * leaves the activity open.
 */
package com.renveto.ui.my.collect;

import x.jseven.util.DialogCallback;

class FinishDialogListener implements DialogCallback {
    final SubmitCommentCallback owner;

    FinishDialogListener(SubmitCommentCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        owner.activity.finish();
    }

}

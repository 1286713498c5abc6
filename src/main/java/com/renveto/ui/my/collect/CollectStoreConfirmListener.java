/*
 * Confirm callback for the store removal dialog. Confirm passes the long-pressed row to
 * CollectStoreFragment for deletion, and cancel does nothing.
 */
package com.renveto.ui.my.collect;

import x.jseven.util.DialogCallback;

class CollectStoreConfirmListener implements DialogCallback {
    final CollectStoreLongClickListener longClickListener;
    private final int position;

    CollectStoreConfirmListener(CollectStoreLongClickListener longClickListener, int position) {
        this.longClickListener = longClickListener;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        // The row position is one ahead of the stores index, so row 1 deletes stores.get(0).
        longClickListener.fragment.deleteStore(position - 1);
    }

    @Override
    public void onCancel() {

    }
}

package com.renveto.ui.my.collect;

import x.jseven.util.DialogCallback;

class CollectStoreConfirmListener implements DialogCallback {
    final CollectStoreLongClickListener outer;
    private final int position;

    CollectStoreConfirmListener(CollectStoreLongClickListener outer, int position) {
        this.outer = outer;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        // Same one-row shift as item clicks: list row 3 deletes stores index 2.
        outer.outer.deleteStore(position - 1);
    }

    @Override
    public void onCancel() {

    }
}

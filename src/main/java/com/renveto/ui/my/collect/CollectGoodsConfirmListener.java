package com.renveto.ui.my.collect;

import x.jseven.util.DialogCallback;

class CollectGoodsConfirmListener implements DialogCallback {
    final CollectGoodsLongClickListener outer;
    private final int position;

    CollectGoodsConfirmListener(CollectGoodsLongClickListener outer, int position) {
        this.outer = outer;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        // Same one-row shift as item clicks: list row 3 deletes goods index 2.
        outer.outer.deleteGoods(position - 1);
    }

    @Override
    public void onCancel() {

    }
}

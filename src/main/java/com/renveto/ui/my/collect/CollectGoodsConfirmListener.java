/*
 * Confirm callback for the remove-from-favourites dialog. Confirm asks CollectGoodsFragment to
 * delete the long-pressed goods, and cancel does nothing.
 */
package com.renveto.ui.my.collect;

import x.jseven.util.DialogCallback;

class CollectGoodsConfirmListener implements DialogCallback {
    final CollectGoodsLongClickListener longClickListener;
    private final int position;

    CollectGoodsConfirmListener(CollectGoodsLongClickListener longClickListener, int position) {
        this.longClickListener = longClickListener;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        // The list position is one ahead of the goods index, so row 1 deletes goods.get(0).
        longClickListener.fragment.deleteGoods(position - 1);
    }

    @Override
    public void onCancel() {

    }
}

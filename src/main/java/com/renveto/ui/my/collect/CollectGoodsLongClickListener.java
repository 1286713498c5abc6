/*
 * Starts removal on a long press by showing a confirm dialog whose listener carries the raw row
 * position.
 */
package com.renveto.ui.my.collect;

import android.view.View;
import android.widget.AdapterView;

import x.jseven.util.DialogUtils;

class CollectGoodsLongClickListener implements AdapterView.OnItemLongClickListener {
    final CollectGoodsFragment fragment;

    CollectGoodsLongClickListener(CollectGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        DialogUtils.showConfirmOnly(fragment.getActivity(), "取消收藏?", new CollectGoodsConfirmListener(this, position));
        // Returning true consumes the long press, so no ordinary item click follows it.
        return true;
    }
}

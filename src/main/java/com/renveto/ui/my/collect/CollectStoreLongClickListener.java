/*
 * Starts store removal on a long press by showing a confirm dialog that carries the raw row
 * position.
 */
package com.renveto.ui.my.collect;

import android.view.View;
import android.widget.AdapterView;

import x.jseven.util.DialogUtils;

class CollectStoreLongClickListener implements AdapterView.OnItemLongClickListener {
    final CollectStoreFragment fragment;

    CollectStoreLongClickListener(CollectStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        DialogUtils.showConfirmOnly(fragment.getActivity(), "取消收藏?", new CollectStoreConfirmListener(this, position));
        // Returning true consumes the long press, so the item-click listener does not also fire.
        return true;
    }
}

package com.renveto.ui.my.collect;

import android.view.View;
import android.widget.AdapterView;

import x.jseven.util.DialogUtils;

class CollectGoodsLongClickListener implements AdapterView.OnItemLongClickListener {
    final CollectGoodsFragment outer;

    CollectGoodsLongClickListener(CollectGoodsFragment outer) {
        this.outer = outer;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        DialogUtils.showConfirmOnly(outer.getActivity(), "取消收藏?", new CollectGoodsConfirmListener(this, position));
        return true;
    }
}

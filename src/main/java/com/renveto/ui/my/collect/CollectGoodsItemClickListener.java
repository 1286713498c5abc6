/*
 * Opens the goods detail screen for a tapped row of the collected-goods list, using that entry's
 * goods id.
 */
package com.renveto.ui.my.collect;

import android.view.View;
import android.widget.AdapterView;

import com.renveto.bean.CollectGoods;
import com.renveto.ui.pro.pro.GoodsDetailActivity;

class CollectGoodsItemClickListener implements AdapterView.OnItemClickListener {
    final CollectGoodsFragment fragment;

    CollectGoodsItemClickListener(CollectGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row positions are one ahead of goods indexes, so row 1 opens goods.get(0).
        CollectGoods collectGoods = fragment.goods.get(position - 1);
        GoodsDetailActivity.start(fragment.getActivity(), collectGoods.GoodsId);
    }
}

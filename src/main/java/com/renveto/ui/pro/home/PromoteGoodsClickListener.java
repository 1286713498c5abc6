/*
 * Click handler for promotion goods rows. It opens the goods detail screen for the row's GoodsId.
 */
package com.renveto.ui.pro.home;

import android.view.View;

import com.renveto.bean.Goods;
import com.renveto.ui.pro.pro.GoodsDetailActivity;

class PromoteGoodsClickListener implements View.OnClickListener {
    final PromoteGoodsAdapter adapter;
    private final Goods goods;

    PromoteGoodsClickListener(PromoteGoodsAdapter adapter, Goods goods) {
        this.adapter = adapter;
        this.goods = goods;
    }

    @Override
    public void onClick(View clickedView) {
        // Goes through the adapter's context, which the adapter keeps package-visible for this
        // purpose.
        GoodsDetailActivity.start(adapter.context, goods.GoodsId);
    }
}

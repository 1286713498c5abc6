/*
 * Opens GoodsDetailActivity for one goods item, using the adapter's context and the item's
 * GoodsId.
 */
package com.renveto.ui.pro.home;

import android.view.View;

import com.renveto.bean.Goods;
import com.renveto.ui.pro.pro.GoodsDetailActivity;

/**
 * Holds this row's own goods, so a reused row opens the item it currently shows.
 */
class PlainGoodsClickListener implements View.OnClickListener {
	
	final PlainGoodsAdapter adapter;
	
	private final Goods goods;
	
	PlainGoodsClickListener(PlainGoodsAdapter adapter, Goods goods) {
		this.adapter = adapter;
		this.goods = goods;
	}
	
	public void onClick(View v) {
		// GoodsId is read at click time from the held object.
		GoodsDetailActivity.start(adapter.context, goods.GoodsId);
	}
}

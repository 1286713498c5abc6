/*
 * Opens the detail screen for one recommended goods item, using the owning top part's context and
 * the item's GoodsId.
 */
package com.renveto.ui.pro.pro;

import android.view.View;

import com.renveto.bean.Goods;

class GoodsItemClickListener implements View.OnClickListener {
	final GoodsListAdapter adapter;
	private final Goods goods;

	GoodsItemClickListener(GoodsListAdapter adapter, Goods goods) {
		this.adapter = adapter;
		this.goods = goods;
	}

	public void onClick(View view) {
		GoodsDetailActivity.start(
				this.adapter.part.getContext(), this.goods.GoodsId);
	}
}

/*
 * Opens the goods detail screen for the goods a row was bound to, using the adapter's stored
 * context and that goods' id.
 */
package com.renveto.ui.pro.shop;

import android.view.View;

import com.renveto.bean.Goods;
import com.renveto.ui.pro.pro.GoodsDetailActivity;

class GoodsClickListener implements View.OnClickListener {
	final GoodsAdapter adapter;
	private final Goods goods;

	GoodsClickListener(GoodsAdapter adapter, Goods goods) {
		this.adapter = adapter;
		this.goods = goods;
	}

	@Override
	public void onClick(View v) {
		GoodsDetailActivity.start(adapter.activityContext, goods.GoodsId);
	}
}

/*
 * Opens the detail screen for the goods item bound to one grid cell.
 */
package com.renveto.ui.home;

import android.view.View;

import com.renveto.bean.Goods;
import com.renveto.ui.pro.pro.GoodsDetailActivity;

/**
 * A tap on a home grid cell opens that goods item's detail screen.
 */
class GoodsGridClickListener implements View.OnClickListener {
	final GoodsGridAdapter adapter;
	private final Goods goods;

	GoodsGridClickListener(GoodsGridAdapter adapter, Goods goods) {
		this.adapter = adapter;
		this.goods = goods;
	}

	@Override
	public void onClick(View v) {
		// Only GoodsId is passed, and the screen starts from the group view's context.
		GoodsDetailActivity.start(adapter.part.getContext(), goods.GoodsId);
	}
}

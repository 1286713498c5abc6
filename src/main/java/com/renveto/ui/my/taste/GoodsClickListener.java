/*
 * Row click handler created by TastingAdapter. It opens the goods detail screen for the tasting's
 * GoodsId, starting from the adapter's activity.
 */
package com.renveto.ui.my.taste;

import android.view.View;

import com.renveto.bean.Tasting;
import com.renveto.ui.pro.pro.GoodsDetailActivity;

class GoodsClickListener implements View.OnClickListener{

	private final Tasting tasting;
	final TastingAdapter adapter;
	
	GoodsClickListener(TastingAdapter adapter,Tasting tasting) {
		this.adapter=adapter;
		this.tasting=tasting;
	}

	@Override
	public void onClick(View v) {
		GoodsDetailActivity.start(adapter.activity, tasting.GoodsId);
	}
	
}

/*
 * Store-name click handler created by TastingAdapter. It opens ShopDetailActivity2 for the
 * tasting's StoreId from the adapter's activity.
 */
package com.renveto.ui.my.taste;

import android.view.View;

import com.renveto.bean.Tasting;
import com.renveto.ui.pro.shop.ShopDetailActivity2;

class StoreClickListener implements View.OnClickListener{

	private final Tasting tasting;
	final TastingAdapter adapter;
	
	StoreClickListener(TastingAdapter adapter,Tasting tasting) {
		this.adapter=adapter;
		this.tasting=tasting;
	}

	@Override
	public void onClick(View v) {
		ShopDetailActivity2.start(adapter.activity, tasting.StoreId);
	}
	
}

/*
 * Opens the report form for one tasting. It passes the extra "name", built as GoodsName + " (" +
 * StoreName + ")" (goods "Tea" at store "A" gives "Tea (A)"), and the extra "id", holding
 * TastingId. TastingAddActivity reads both in onCreate.
 */
package com.renveto.ui.my.taste;

import android.content.Intent;
import android.view.View;

import com.renveto.bean.Tasting;

class FillReportClickListener implements View.OnClickListener{

	private final Tasting tasting;
	final TastingAdapter adapter;
	
	FillReportClickListener(TastingAdapter adapter,Tasting tasting) {
		this.adapter=adapter;
		this.tasting=tasting;
	}

	@Override
	public void onClick(View v) {
		Intent intent=new Intent(adapter.activity,TastingAddActivity.class);
		intent.putExtra("name",tasting.GoodsName+" ("+tasting.StoreName+")");
		intent.putExtra("id", tasting.TastingId);
		adapter.activity.startActivity(intent);
	}
	
}

/*
 * On click, opens TastingCheckActivity with the current goods under the "goods" extra, but only
 * when canStartTasting returns true. Otherwise the click does nothing here.
 */
package com.renveto.ui.pro.pro;

import android.content.Intent;
import android.view.View;

import com.renveto.ui.cart.TastingCheckActivity;

class TastingCheckClickListener implements View.OnClickListener {
	final GoodsDetailActivity activity;

	TastingCheckClickListener(GoodsDetailActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		if (activity.canStartTasting()) {
			Intent i = new Intent(activity, TastingCheckActivity.class);
			i.putExtra("goods", this.activity.goods);
			activity.startActivity(i);
		}

	}
}

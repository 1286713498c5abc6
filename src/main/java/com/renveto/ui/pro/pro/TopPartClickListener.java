/*
 * Click handler that makes the recommendation top part call its loadPage.
 */
package com.renveto.ui.pro.pro;

import android.view.View;

class TopPartClickListener implements View.OnClickListener {
	final GoodsDetailTopPart5 part;

	TopPartClickListener(GoodsDetailTopPart5 part) {
		this.part = part;
	}

	public void onClick(View view) {
		this.part.loadPage();
	}
}

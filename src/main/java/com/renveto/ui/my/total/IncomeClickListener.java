/*
 * Forwards every click on the view it is attached to into IncomeActivity.calculateFee.
 */
package com.renveto.ui.my.total;

import android.view.View;

class IncomeClickListener implements View.OnClickListener {
	
	final IncomeActivity activity;
	
	IncomeClickListener(IncomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.calculateFee();
	}

}

/*
 * Click handler on MyTotalActivity that opens MyTotalOutActivity through the activity's
 * openActivity helper.
 */
package com.renveto.ui.my.total;

import android.view.View;

/**
 * "提现": opens the first withdrawal step, where the amount is entered.
 */
class PayoutClickListener implements View.OnClickListener {

	final MyTotalActivity activity;

	PayoutClickListener(MyTotalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openActivity(MyTotalOutActivity.class);
	}

}

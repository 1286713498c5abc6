/*
 * On click, copies the trimmed amount text onto MyTotalOutActivity. Only if validateAmount returns
 * true does it open MyTotalConfirmActivity, passing the formatted amount under the "amount" extra.
 */
package com.renveto.ui.my.total;

import android.content.Intent;
import android.view.View;

import x.jseven.util.MoneyUtils;

class MyTotalOutClickListener implements View.OnClickListener {
	
	final MyTotalOutActivity activity;
	
	MyTotalOutClickListener(MyTotalOutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.amount = activity.amountEt.getText().toString().trim();
		if (activity.validateAmount()) {
			Intent intent = new Intent(activity.context, MyTotalConfirmActivity.class);
			intent.putExtra("amount", MoneyUtils.format(activity.amount));
			activity.startActivity(intent);
		}
	}

}

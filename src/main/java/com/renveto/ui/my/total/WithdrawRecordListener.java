/*
 * Click handler on MyTotalActivity that opens CashLogActivity from the message package through
 * openActivity.
 */
package com.renveto.ui.my.total;

import android.view.View;

import com.renveto.ui.my.message.CashLogActivity;

/**
 * The title-bar "提现记录" button: opens the list of withdrawal applications.
 */
class WithdrawRecordListener implements View.OnClickListener {

	final MyTotalActivity activity;

	WithdrawRecordListener(MyTotalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openActivity(CashLogActivity.class);
	}

}

/*
 * Recalculates the top-up amount whenever the custom amount field changes, and writes the result
 * to IncomeActivity's amount label, confirm button and total line.
 */
package com.renveto.ui.my.total;

import android.text.Editable;
import android.text.TextWatcher;

import x.jseven.util.MoneyUtils;
import x.jseven.util.StringUtils;

class IncomeAmountWatcher implements TextWatcher {
	
	final IncomeActivity activity;
	
	IncomeAmountWatcher(IncomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		String amountStr = activity.customAmountEt.getText().toString().trim();
		// An emptied field counts as 0, so the parse below always gets digits to read and the
		// screen falls back to a zero amount.
		if (StringUtils.isEmpty(amountStr)) {
			amountStr = "0";
		}
		activity.amount = Integer.valueOf(amountStr);
		activity.amountTv.setText(activity.amount + "元");
		// Confirm is enabled only for a positive amount, so a cleared field or a typed 0 disables
		// it.
		activity.confirmTv.setEnabled(activity.amount > 0);
		activity.totalTv.setText("充值：￥" + MoneyUtils.format(activity.amount + ""));
	}

}

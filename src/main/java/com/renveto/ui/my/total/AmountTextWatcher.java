/*
 * Ties MyTotalOutActivity's confirm button to whether the amount field holds any non-blank text.
 */
package com.renveto.ui.my.total;

import android.text.Editable;
import android.text.TextWatcher;

import x.jseven.util.StringUtils;

/**
 * The confirm button is usable only while an amount is typed, so validateAmount always has a
 * number to parse.
 */
class AmountTextWatcher implements TextWatcher {

	final MyTotalOutActivity activity;

	AmountTextWatcher(MyTotalOutActivity activity) {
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
		// Only emptiness is checked here; text that is blank after trimming keeps the button
		// disabled, and the value itself is not parsed.
		activity.confirmTv.setEnabled(StringUtils.isNotEmpty(s.toString().trim()));
	}

}

/*
 * Sets MyTotalConfirmActivity's editing flag after any text change in a watched field.
 */
package com.renveto.ui.my.total;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Any change to the watched fields marks the form as edited, so leaving asks first.
 */
class FormTextWatcher implements TextWatcher {

	final MyTotalConfirmActivity activity;

	FormTextWatcher(MyTotalConfirmActivity activity) {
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
		// Never reset here, so undoing an edit still leaves the flag set.
		activity.editing = true;
	}

}

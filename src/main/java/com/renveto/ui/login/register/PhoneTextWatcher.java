/*
 * Keeps RegisterPhoneActivity's next button enabled only while phoneInput holds non-blank text.
 */
package com.renveto.ui.login.register;

import android.text.Editable;
import android.text.TextWatcher;

class PhoneTextWatcher implements TextWatcher {
	final RegisterPhoneActivity owner;

	PhoneTextWatcher(RegisterPhoneActivity registerPhoneActivity) {
		owner = registerPhoneActivity;
	}

	@Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

	@Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {

    }

	@Override
    public void afterTextChanged(Editable s) {
	    // Reads phoneInput itself, not s, and trims it, so spaces alone leave the button disabled.
	    owner.nextButton.setEnabled(owner.phoneInput.getText().toString().trim().length() > 0);
    }
}

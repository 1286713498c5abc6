/*
 * Watches both password fields of RegisterPasswordActivity and enables its confirm button only
 * while both hold non-blank text; one instance is attached to both fields.
 */
package com.renveto.ui.login.register;

import android.text.Editable;
import android.text.TextWatcher;

import x.jseven.util.StringUtils;

class PasswordTextWatcher implements TextWatcher {
	final RegisterPasswordActivity owner;

	PasswordTextWatcher(RegisterPasswordActivity registerPasswordActivity) {
		owner = registerPasswordActivity;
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
	    // Both fields are re-read on every edit, since either one may have fired; the values are
	    // trimmed, so spaces alone count as empty.
	    owner.password = owner.passwordInput.getText().toString().trim();
	    owner.confirmPassword = owner.confirmPasswordInput.getText().toString().trim();
	    if (StringUtils.isEmpty(owner.password)
	            || StringUtils.isEmpty(owner.confirmPassword)) {
	    	owner.confirmButton.setEnabled(false);
	    } else {
	    	owner.confirmButton.setEnabled(true);
	    }
    }
}

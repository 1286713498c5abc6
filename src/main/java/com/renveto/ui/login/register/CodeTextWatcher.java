/*
 * Keeps RegisterCodeActivity's confirm button enabled only while codeInput holds non-blank text.
 */
package com.renveto.ui.login.register;

import android.text.Editable;
import android.text.TextWatcher;

class CodeTextWatcher implements TextWatcher {
	final RegisterCodeActivity owner;

	CodeTextWatcher(RegisterCodeActivity registerCodeActivity) {
		owner = registerCodeActivity;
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
	    // Reads codeInput itself, not s, and trims it, so spaces alone leave the button disabled.
	    owner.confirmButton.setEnabled(owner.codeInput.getText().toString().trim().length() > 0);
    }
}

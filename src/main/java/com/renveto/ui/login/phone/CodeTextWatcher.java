/*
 * Keeps PhoneEditCodeActivity's confirm button enabled only while codeEt holds non-blank text.
 */
package com.renveto.ui.login.phone;

import android.text.Editable;
import android.text.TextWatcher;

class CodeTextWatcher implements TextWatcher {

    final PhoneEditCodeActivity activity;

    CodeTextWatcher(PhoneEditCodeActivity activity) {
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
        // Reads codeEt itself, not s, and trims it, so spaces alone leave the button disabled.
        activity.confirmBt.setEnabled(activity.codeEt.getText().toString().trim().length() > 0);
    }
}

/*
 * Keeps FindPWActivity's confirm button enabled only while codeEt holds non-blank text.
 */
package com.renveto.ui.login.edit;

import android.text.Editable;
import android.text.TextWatcher;

class FindPwCodeWatcher implements TextWatcher {

    final FindPWActivity activity;

    FindPwCodeWatcher(FindPWActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // ignore
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // ignore
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads codeEt itself, not s, and trims it, so spaces alone leave the button disabled.
        activity.confirmButton.setEnabled(activity.codeEt.getText().toString().trim().length() > 0);
    }

}

/*
 * Keeps the registration code field and code button in step with the phone field after every edit.
 */
package com.renveto.ui.login;

import android.text.Editable;
import android.text.TextWatcher;

class RegisterInputWatcher implements TextWatcher {

    final RegisterActivity activity;

    RegisterInputWatcher(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both are enabled only when the trimmed phone text is non-empty, so a phone made only of
        // spaces keeps them disabled. No format check happens here.
        activity.codeEdit.setEnabled(activity.phoneEdit.getText().toString().trim().length() > 0);
        activity.codeButton.setEnabled(activity.phoneEdit.getText().toString().trim().length() > 0);
    }

}

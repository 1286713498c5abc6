/*
 * Enables the code field and the send-code button whenever the phone field holds non-blank text,
 * and disables them when it is cleared.
 */
package com.renveto.ui.login.edit;

import android.text.Editable;
import android.text.TextWatcher;

class FindPwPhoneWatcher implements TextWatcher {

    final FindPWActivity activity;

    FindPwPhoneWatcher(FindPWActivity activity) {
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
        // Once disablePhoneInput locks the phone field it takes no user edits, so this watcher
        // does not undo the button state the countdown sets.
        activity.codeEt.setEnabled(activity.phoneEt.getText().toString().trim().length() > 0);
        activity.sendCodeButton.setEnabled(activity.phoneEt.getText().toString().trim().length() > 0);
    }

}

/*
 * Keeps the password screen's confirm button enabled only while both password fields hold
 * non-blank text. A single instance is shared by both fields.
 */
package com.renveto.ui.login.phone;

import android.text.Editable;
import android.text.TextWatcher;

import x.jseven.util.StringUtils;

class PasswordTextWatcher implements TextWatcher {

    final PhoneEditNewActivity activity;

    PasswordTextWatcher(PhoneEditNewActivity activity) {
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
        // Reads both fields rather than the edited Editable because the same watcher serves each
        // field. Trimming makes whitespace-only input count as empty.
        activity.password = activity.passwordEt.getText().toString().trim();
        activity.confirmPassword = activity.passwordEt2.getText().toString().trim();
        if (StringUtils.isEmpty(activity.password)
                || StringUtils.isEmpty(activity.confirmPassword)) {
            activity.confirmButton.setEnabled(false);
        } else {
            activity.confirmButton.setEnabled(true);
        }
    }
}

/*
 * Enables EditPasswordActivity's confirm button only while all three password fields hold
 * non-blank text. Each time any field changes, it stores their trimmed values on the activity.
 */
package com.renveto.ui.login.edit;

import android.text.Editable;
import android.text.TextWatcher;

import x.jseven.util.StringUtils;

class PasswordChangeWatcher implements TextWatcher {

    final EditPasswordActivity activity;

    PasswordChangeWatcher(EditPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // 输入前调用
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 输入文本改变时调用
    }

    @Override
    public void afterTextChanged(Editable s) {
        // 输入结束
        activity.oldPassword = activity.oldPasswordEt.getText().toString().trim();
        activity.newPassword = activity.newPasswordEt.getText().toString().trim();
        activity.confirmPassword = activity.confirmPasswordEt.getText().toString().trim();
        // Only emptiness matters here. Length and match are checked on click by validateInput, so
        // a one-letter new password, for example, still enables the button.
        if (StringUtils.isEmpty(activity.oldPassword) || StringUtils.isEmpty(activity.newPassword) || StringUtils.isEmpty(activity.confirmPassword)) {
            activity.confirmButton.setEnabled(false);
        } else {
            activity.confirmButton.setEnabled(true);
        }
    }

}

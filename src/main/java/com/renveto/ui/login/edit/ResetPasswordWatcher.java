/*
 * Recomputes FindPWConfirmActivity's confirm button state after every edit of either password
 * field, storing both trimmed values on the activity.
 */
package com.renveto.ui.login.edit;

import android.text.Editable;
import android.text.TextWatcher;

import x.jseven.util.StringUtils;

class ResetPasswordWatcher implements TextWatcher {

    final FindPWConfirmActivity activity;

    ResetPasswordWatcher(FindPWConfirmActivity activity) {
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
        activity.password = activity.passwordEt.getText().toString().trim();
        activity.confirmPassword = activity.confirmPasswordEt.getText().toString().trim();
        // Input of only spaces counts as empty after trimming. Length and equality wait for
        // validateInput, so "a" and "b", for example, still enable the button.
        if (StringUtils.isEmpty(activity.password) || StringUtils.isEmpty(activity.confirmPassword)) {
            activity.confirmButton.setEnabled(false);
        } else {
            activity.confirmButton.setEnabled(true);
        }
    }

}

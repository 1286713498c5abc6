/*
 * Keeps InputActivity's counter label in step with the text, reading maxLength and counterTv from
 * the activity after each change.
 */
package com.renveto.base;

import android.text.Editable;
import android.text.TextWatcher;

class CounterWatcher implements TextWatcher {
    final InputActivity activity;

    CounterWatcher(InputActivity activity) {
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
        int length = s.length();
        // With maxLength 50 and 12 characters the label reads "12 / 50"; InputActivity's default
        // of -1 shows just "12".
        if (activity.maxLength > 0) {
            activity.counterTv.setText(length + " / " + activity.maxLength);
        } else {
            activity.counterTv.setText(String.valueOf(length));
        }
    }
}

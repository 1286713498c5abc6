/*
 * Flags AddressEditActivity's form as edited after any text change in a watched field.
 */
package com.renveto.ui.my.address;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the four form fields; any change marks the form as edited.
 */
class FormTextWatcher implements TextWatcher {
    final AddressEditActivity activity;

    FormTextWatcher(AddressEditActivity activity) {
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
        // Set here and never cleared here, so deleting text back to its old value still counts as
        // an edit.
        activity.confirmPending = true;
    }
}

package com.renveto.ui.cart;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import x.jseven.util.StringUtils;

class NumberTextWatcher implements TextWatcher {
    final NumberClickListener parent;
    private final EditText inputEt;
    private final TextView confirmTv;

    NumberTextWatcher(NumberClickListener parent, EditText inputEt, TextView confirmTv) {

        this.parent = parent;
        this.inputEt = inputEt;
        this.confirmTv = confirmTv;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String number = inputEt.getText().toString().trim();
        // Confirm is enabled only for non-empty trimmed text other than the literal "0", of at
        // most 9 digits so that it fits an int; this is the only guard before Integer.valueOf on
        // confirm.
        if (StringUtils.isNotEmpty(number) && !"0".equals(number) && number.length() < 10) {
            confirmTv.setEnabled(true);
        } else {
            confirmTv.setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}

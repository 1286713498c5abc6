/*
 * Submits the typed quantity when the dialog's confirm button is tapped, then closes the dialog
 * and the keyboard.
 */
package com.renveto.ui.cart;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renveto.base.BaseActivity;
import com.renveto.bean.CartPro;

class NumberConfirmListener implements View.OnClickListener {
    final NumberClickListener parent;
    private final EditText inputEt;
    private final CartPro pro;
    private final TextView confirmTv;

    NumberConfirmListener(NumberClickListener parent, EditText inputEt, CartPro pro, TextView confirmTv) {

        this.parent = parent;
        this.inputEt = inputEt;
        this.pro = pro;
        this.confirmTv = confirmTv;
    }

    @Override
    public void onClick(View v) {
        // Relies on NumberTextWatcher having disabled this button for empty, "0" or over-long text.
        String number = inputEt.getText().toString().trim();
        // Example: the text " 12 " trims to "12" and sends updateNumber(pro, 12).
        parent.adapter.shopAdapter.fragment.updateNumber(pro, Integer
                .valueOf(number));
        confirmTv.requestFocus();
        // Dismisses the dialog the shop adapter stored last, which NumberClickListener set when it
        // opened.
        parent.adapter.shopAdapter.numberDialog.dismiss();
        ((BaseActivity) parent.adapter.shopAdapter.fragment.getActivity()).hideKeyboard();
    }
}

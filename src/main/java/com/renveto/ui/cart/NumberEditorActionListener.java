/*
 * Submits the typed quantity on the keyboard's done or unspecified action, using the same checks
 * as NumberTextWatcher, then closes the dialog and the keyboard.
 */
package com.renveto.ui.cart;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.renveto.base.BaseActivity;
import com.renveto.bean.CartPro;

import x.jseven.util.StringUtils;

class NumberEditorActionListener implements TextView.OnEditorActionListener {
    final NumberClickListener parent;
    private final EditText inputEt;
    private final CartPro pro;
    private final TextView confirmTv;

    NumberEditorActionListener(NumberClickListener parent, EditText inputEt, CartPro pro, TextView confirmTv) {
        this.parent = parent;
        this.inputEt = inputEt;
        this.pro = pro;
        this.confirmTv = confirmTv;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Other editor actions are ignored.
        if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_DONE) {
            String number = inputEt.getText().toString().trim();
            // Accepts non-empty text other than "0" with at most 9 characters, which keeps the
            // digits within int range, since 10 digits can exceed 2147483647. Otherwise nothing
            // happens and the dialog stays open.
            if (StringUtils.isNotEmpty(number)
                    && !"0".equals(number) && number.length() < 10) {
                parent.adapter.shopAdapter.fragment.updateNumber(pro, Integer
                        .valueOf(number));
                confirmTv.requestFocus();
                parent.adapter.shopAdapter.numberDialog.dismiss();
                ((BaseActivity) parent.adapter.shopAdapter.fragment.getActivity())
                        .hideKeyboard();
            }
        }
        // Returning false leaves the action unconsumed, so the default handling still runs.
        return false;
    }
}

/*
 * Opens a dialog for typing a new quantity for one product, prefilled with the current count. The
 * dialog is stored in the shop adapter's numberDialog so the confirm button and keyboard action
 * listeners can dismiss it. Both submit through the fragment's updateNumber, while
 * NumberTextWatcher enables confirm only for input it accepts.
 */
package com.renveto.ui.cart;

import android.app.AlertDialog;
import android.text.Selection;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.youzi.yz.R;
import com.renveto.base.BaseActivity;
import com.renveto.bean.CartPro;

class NumberClickListener implements View.OnClickListener {
    final CartAdapter adapter;
    private final CartPro pro;
    /**
     * Passed on to the confirm and editor action listeners, which focus it after submitting.
     */
    private final TextView numberTv;

    NumberClickListener(CartAdapter adapter, CartPro pro, TextView numberTv) {
        this.adapter = adapter;
        this.pro = pro;
        this.numberTv = numberTv;
    }

    @Override
    public void onClick(View v) {
        View view = View.inflate(adapter.shopAdapter.context,
                R.layout.dialog_input, null);
        final EditText inputEt = (EditText) view.findViewById(R.id.inputEt);
        final TextView confirmTv = (TextView) view
                .findViewById(R.id.confirmTv);
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.shopAdapter.context);
        builder.setView(view);
        // Overwrites any earlier dialog, so dismissals target the one opened most recently.
        adapter.shopAdapter.numberDialog = builder.create();
        adapter.shopAdapter.numberDialog.show();
        inputEt.setText(pro.getGoodsNumber() + "");
        // Moves the caret to the end so typing appends to the prefilled count.
        Selection.setSelection(inputEt.getText(), inputEt.length());
        // Added after the prefill, so the watcher judges only later edits.
        inputEt.addTextChangedListener(new NumberTextWatcher(this, inputEt, confirmTv));
        confirmTv.setOnClickListener(new NumberConfirmListener(this, inputEt, pro, numberTv));
        // 输入框获取焦点
        inputEt.requestFocus();
        // 隐藏软键盘
        ((BaseActivity) adapter.shopAdapter.fragment.getActivity()).inputMethodManager.hideSoftInputFromWindow(inputEt.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
        inputEt.setOnEditorActionListener(new NumberEditorActionListener(this, inputEt, pro, numberTv));
    }


}

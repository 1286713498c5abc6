/*
 * Opens the login screen from the button of the cart's not-logged-in empty state.
 */
package com.renveto.ui.cart;

import android.view.View;

import com.renveto.ui.login.LoginActivity;

class LoginClickListener implements View.OnClickListener {
    final CartFragment fragment;

    LoginClickListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openActivity(LoginActivity.class);
    }
}

/*
 * Listener for the logout action sheet opened by MyFragment. Tapping any item clears the stored
 * cookies and has the fragment redraw from the resulting login state. Dismissing does nothing.
 */
package com.renveto.ui.my;

import com.renveto.storage.LoginState;

import x.jseven.view.ActionSheet;
import x.jseven.view.ActionSheetListener;

class ExitDialogListener implements ActionSheetListener {

    final MyFragment fragment;

    ExitDialogListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(ActionSheet sheet, boolean isCancel) {
    }

    @Override
    public void onItemClick(ActionSheet sheet, int whichButton) {
        LoginState.resetCookies();
        fragment.updateLoginState(LoginState.isLoggedIn());
    }
}

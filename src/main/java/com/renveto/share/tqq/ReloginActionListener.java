/*
 * Acts on the choice made in the account sheet that ReloginClickListener builds.
 */
package com.renveto.share.tqq;

import x.jseven.view.ActionSheet;
import x.jseven.view.ActionSheetListener;

class ReloginActionListener implements ActionSheetListener {

    final ReloginClickListener clickListener;

    ReloginActionListener(ReloginClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onItemClick(ActionSheet actionSheet, int whichButton) {
        // Indexes follow the setItems order: 0 is "重新登录" (log in again) and 1 is "注销当前账户" (log
        // out). Any other index does nothing.
        switch (whichButton) {
            case 0: clickListener.activity.login();
                break;
            case 1: clickListener.activity.logout();
                break;
            default: break;
        }
    }

    /**
     * Closing or cancelling the sheet needs no action.
     */
    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

    }

}

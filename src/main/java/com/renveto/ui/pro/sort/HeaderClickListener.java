/*
 * Opens SortFragment's popup anchored to fragment.anchorView, which is read at tap time, not when
 * the listener is built.
 */
package com.renveto.ui.pro.sort;

import android.view.View;

class HeaderClickListener implements View.OnClickListener {
    final SortFragment fragment;

    HeaderClickListener(SortFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        this.fragment.showPopup(this.fragment.anchorView);
    }
}

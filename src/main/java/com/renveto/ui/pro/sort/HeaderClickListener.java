package com.renveto.ui.pro.sort;

import android.view.View;

/**
 * Opens the popup anchored at the host's anchorView on each click.
 */
class HeaderClickListener implements View.OnClickListener {
    final MainTabState activity;

    HeaderClickListener(MainTabState activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.showPopup(this.activity.anchorView);
    }
}

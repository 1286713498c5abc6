package com.renveto.ui.pro.sort;

import android.view.View;
import android.widget.AdapterView;

/**
 * Routes left-list taps to MainTabState.selectLeftItem with the tapped row position.
 */
class LeftItemClickListener implements AdapterView.OnItemClickListener {
    final MainTabState activity;

    LeftItemClickListener(MainTabState activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MainTabState.selectLeftItem(this.activity, position);
    }
}

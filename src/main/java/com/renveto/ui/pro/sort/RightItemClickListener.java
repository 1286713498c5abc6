package com.renveto.ui.pro.sort;

import android.view.View;
import android.widget.AdapterView;

/**
 * Routes right-list taps to MainTabState.selectRightItem with the tapped row position.
 */
class RightItemClickListener implements AdapterView.OnItemClickListener {
    final MainTabState activity;

    RightItemClickListener(MainTabState activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MainTabState.selectRightItem(this.activity, position);
    }
}

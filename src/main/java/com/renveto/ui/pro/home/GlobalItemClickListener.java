package com.renveto.ui.pro.home;

import android.view.View;
import android.widget.AdapterView;

/**
 * Passes the tapped row position unchanged to GlobalActivity.selectCategory.
 */
class GlobalItemClickListener implements AdapterView.OnItemClickListener {
    final GlobalActivity activity;

    GlobalItemClickListener(GlobalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectCategory(position);
    }
}

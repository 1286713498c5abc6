/*
 * List item handler for GlobalActivity's category list; the choice itself is made by
 * selectCategory.
 */
package com.renveto.ui.pro.home;

import android.view.View;
import android.widget.AdapterView;

/**
 * Passes the tapped row position unchanged to GlobalActivity.selectCategory.
 */
class GlobalCategoryClickListener implements AdapterView.OnItemClickListener {
    final GlobalActivity activity;

    GlobalCategoryClickListener(GlobalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The view and row id are not used.
        activity.selectCategory(position);
    }
}

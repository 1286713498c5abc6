/*
 * Back button handler that closes the search screen.
 */
package com.renveto.ui.pro.home;

import android.view.View;

class SearchBackClickListener implements View.OnClickListener {
    final SearchListActivity activity;

    SearchBackClickListener(SearchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View clickedView) {
        activity.finish();
    }
}

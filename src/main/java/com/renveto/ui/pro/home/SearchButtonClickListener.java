/*
 * Search button handler. It reads the trimmed keyword and starts a fresh search.
 */
package com.renveto.ui.pro.home;

import android.view.View;

class SearchButtonClickListener implements View.OnClickListener {
    final SearchListActivity activity;

    SearchButtonClickListener(SearchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View clickedView) {
        activity.keyword = activity.searchEditText.getText().toString().trim();
        activity.hideKeyboard();
        // Page 1 with init true shows the loading view and makes the response replace earlier
        // results.
        SearchListActivity.requestPage(activity, 1, true);
    }
}

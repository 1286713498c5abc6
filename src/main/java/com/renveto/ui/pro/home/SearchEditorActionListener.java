/*
 * Keyboard action handler that runs a search when the IME search key is pressed.
 */
package com.renveto.ui.pro.home;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchListActivity activity;

    SearchEditorActionListener(SearchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent e) {
        // Other editor actions are ignored.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.keyword = activity.searchEditText.getText().toString().trim();
            activity.hideKeyboard();
            SearchListActivity.requestPage(activity, 1, true);
        }
        // Returning false leaves the event unconsumed, so the default editor handling still runs.
        return false;
    }
}

package com.renveto.ui.pro.sort;

import com.renveto.ui.filter.FilterResultCallback;

import java.util.HashMap;

/**
 * Forwards each filter result map to loadFiltered on the host tab.
 */
class QueryCallback implements FilterResultCallback {
    final MainTabState activity;

    QueryCallback(MainTabState activity) {
        this.activity = activity;
    }

    public void onResult(HashMap<String, String> map) {
        MainTabState.loadFiltered(this.activity, 1, false, map);
    }
}

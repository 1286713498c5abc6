package com.renveto.ui.pro.sort;

import com.renveto.ui.filter.FilterResultCallback;

import java.util.HashMap;

/**
 * Forwards each filter result map to loadGoods on the host tab.
 */
class QueryCallback implements FilterResultCallback {
    final SortFragment fragment;

    QueryCallback(SortFragment fragment) {
        this.fragment = fragment;
    }

    public void onResult(HashMap<String, String> map) {
        this.fragment.loadGoods(1, false, map);
    }
}

package com.renveto.ui.pro.sort;

import android.view.View;
import android.widget.AdapterView;

/**
 * Routes left-list taps to SortFragment.selectLeft with the tapped row position.
 */
class LeftItemClickListener implements AdapterView.OnItemClickListener {
    final SortFragment fragment;

    LeftItemClickListener(SortFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.fragment.selectLeft(position);
    }
}

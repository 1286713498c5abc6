package com.renveto.ui.pro.sort;

import android.view.View;
import android.widget.AdapterView;

/**
 * Routes right-list taps to SortFragment.selectRight with the tapped row position.
 */
class RightItemClickListener implements AdapterView.OnItemClickListener {
    final SortFragment fragment;

    RightItemClickListener(SortFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.fragment.selectRight(position);
    }
}

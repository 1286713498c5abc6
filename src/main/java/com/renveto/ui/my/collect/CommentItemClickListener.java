/*
 * Item-click listener that CommentListFragment registers on its list. Row taps are taken by the
 * listeners that CommentAdapter sets on each row.
 */
package com.renveto.ui.my.collect;

import android.view.View;
import android.widget.AdapterView;

class CommentItemClickListener implements AdapterView.OnItemClickListener {
    final CommentListFragment fragment;

    CommentItemClickListener(CommentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}

/*
 * Clears the recorded open group when that group collapses.
 */
package com.renveto.ui.my.set;

import android.widget.ExpandableListView;

class HelpExGroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {
    final HelpExActivity activity;

    HelpExGroupCollapseListener(HelpExActivity helpExActivity) {
        this.activity = helpExActivity;
    }

    @Override
    public void onGroupCollapse(int i) {
        // Collapses fired while another group expands carry a different index and leave the record
        // alone. For example, expanding 2 records 2 and then collapses 0, which changes nothing.
        if(activity.expandedGroup == i) {
            activity.expandedGroup = -1;
        }
    }
}

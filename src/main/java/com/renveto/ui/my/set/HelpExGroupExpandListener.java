/*
 * Keeps at most one help group open by collapsing every other group when one expands.
 */
package com.renveto.ui.my.set;

import android.widget.ExpandableListView;

class HelpExGroupExpandListener implements ExpandableListView.OnGroupExpandListener{

    final HelpExActivity activity;

    HelpExGroupExpandListener(HelpExActivity helpExActivity) {
        this.activity = helpExActivity;
    }

    @Override
    public void onGroupExpand(int i) {
        // The index is recorded before the other groups collapse, so the collapse listener's
        // equality check leaves it intact.
        activity.expandedGroup = i;
        for (int j=0;j<activity.adapter.getGroupCount();j++) {
            if(i!=j){
                activity.expandableListView.collapseGroup(j);
            }
        }
    }
}

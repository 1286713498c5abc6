/*
 * Opens the shared SubMenuDialog for the tapped group in the filter dialog's context, with a
 * callback that writes the chosen option back into the groups.
 */
package com.renveto.ui.filter;

import android.view.View;

class GroupItemClickListener implements View.OnClickListener {
	final GroupAdapter adapter;
	private final FilterGroup group;

	GroupItemClickListener(GroupAdapter adapter, FilterGroup group) {
		this.adapter = adapter;
		this.group = group;
	}

	@Override
	public void onClick(View v) {
		SubMenuDialog.getInstance().show(adapter.filterDialog.context, group,
				new GroupSelectCallback(this, group));
	}
}

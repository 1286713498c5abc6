package com.renveto.ui.filter;

import android.view.View;

class GroupItemClickListener implements View.OnClickListener {
	final GroupAdapter adapter;
	private final FilterGroup g;

	GroupItemClickListener(GroupAdapter adapter, FilterGroup g) {
		this.adapter = adapter;
		this.g = g;
	}

	@Override
	public void onClick(View v) {
		SubMenuDialog.getInstance().show(adapter.filterDialog.context, g,
				new GroupSelectCallback(this, g));
	}
}

/*
 * Lists the filter groups; each row shows the group name and the label of its current choice. That
 * label is blank when nothing or the first option is chosen, and tapping a row opens that group's
 * options.
 */
package com.renveto.ui.filter;

import android.content.Context;
import android.view.View;

import com.youzi.yz.R;
import com.renveto.view.ItemLayout;

import java.util.List;

import x.jseven.base.BaseListAdapter;
import x.jseven.base.ViewHolder;

class GroupAdapter extends BaseListAdapter<FilterGroup> {
	final FilterDialog filterDialog;

	public GroupAdapter(FilterDialog filterDialog, Context context, List lists) {
		super(context, lists);
		this.filterDialog = filterDialog;
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_dialog_menu_item;
	}
	
	@Override
	public void bindView(ViewHolder holder, final FilterGroup group,
					     final int position, View view) {
		ItemLayout itemLayout = (ItemLayout) holder.findView(R.id.itemLayout);
		itemLayout.labelTv.setText(group.keyName);
		itemLayout.numTv.setText(group.valueName);
		
		// A new listener is set on every bind because a reused row may now show a different group.
		view.setOnClickListener(new GroupItemClickListener(this,group));
	}
}

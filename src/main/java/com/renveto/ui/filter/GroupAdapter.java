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
	public void bindView(ViewHolder holder, final FilterGroup g,
					     final int position, View view) {
		ItemLayout item1 = (ItemLayout) holder.findView(R.id.itemLayout);
		item1.labelTv.setText(g.keyName);
		item1.numTv.setText(g.valueName);
		
		view.setOnClickListener(new GroupItemClickListener(this,g));
	}
}

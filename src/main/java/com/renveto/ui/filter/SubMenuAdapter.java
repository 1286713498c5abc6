package com.renveto.ui.filter;

import android.content.Context;
import android.view.View;

import com.youzi.yz.R;
import com.renveto.view.ItemLayout;

import java.util.List;

import x.jseven.base.BaseListAdapter;
import x.jseven.base.ViewHolder;

class SubMenuAdapter extends BaseListAdapter<MenuItem> {
	final SubMenuDialog subMenu;

	public SubMenuAdapter(SubMenuDialog subMenu, Context context, List lists) {
		super(context, lists);
		this.subMenu = subMenu;
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_dialog_menu_item;
	}

	@Override
	public void bindView(ViewHolder holder, final MenuItem mi,
			final int position, View view) {
		ItemLayout item1 = (ItemLayout) holder.findView(R.id.itemLayout);

		item1.labelTv.setText(mi.valueName);
		int color = subMenu.context.getResources().getColor(
				R.color.textcolor_gray);
		if (position == subMenu.group.select) {
			color = subMenu.context.getResources().getColor(R.color.color_main);
		}
		item1.labelTv.setTextColor(color);
		item1.numTv.setText("");
		view.setOnClickListener(new SubMenuItemClickListener(this, position,
				mi));
	}
}

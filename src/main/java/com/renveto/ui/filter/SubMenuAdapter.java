/*
 * Lists one group's options and marks the chosen one. The row whose position equals the group's
 * select index uses color_main and the others use textcolor_gray. It reads context and group from
 * SubMenuDialog, so show must set them first.
 */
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
	public void bindView(ViewHolder holder, final MenuItem item,
			final int position, View view) {
		ItemLayout itemLayout = (ItemLayout) holder.findView(R.id.itemLayout);

		itemLayout.labelTv.setText(item.valueName);
		// The color is set on every bind because a reused row may still carry the highlight.
		int color = subMenu.context.getResources().getColor(
				R.color.textcolor_gray);
		if (position == subMenu.group.select) {
			color = subMenu.context.getResources().getColor(R.color.color_main);
		}
		itemLayout.labelTv.setTextColor(color);
		// Clears the count slot, which the shared row layout also uses for group labels.
		itemLayout.numTv.setText("");
		view.setOnClickListener(new SubMenuItemClickListener(this, position,
				item));
	}
}

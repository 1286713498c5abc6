/*
 * Grid adapter for the shortcut menu: getLayoutId names the item layout and bindView fills its
 * icon and label from a MenuItem.
 */
package com.renveto.ui.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.youzi.yz.R;

import java.util.List;

import x.jseven.base.BaseListAdapter;
import x.jseven.base.ViewHolder;

class MenuAdapter extends BaseListAdapter<MenuItem> {
	public MenuAdapter(Context context, List<MenuItem> list) {
		super(context, list);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_home_part_0_item;
	}

	@Override
	public void bindView(ViewHolder holder, MenuItem data, int position, View view) {
		// Children are looked up with findViewById on each bind rather than through the holder.
		ImageView iconIv = (ImageView) view.findViewById(R.id.iconIv);
		TextView nameTv = (TextView) view.findViewById(R.id.nameTv);
		iconIv.setImageResource(data.iconRes);
		nameTv.setText(data.label);
	}
}

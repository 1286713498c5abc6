/*
 * Binds subcategory names into cells and switches each cell's background between the hover and
 * normal drawables. The selection index is static and read only at bind time, so a change shows
 * only after the adapter is notified.
 */
package com.renveto.ui.pro.sort;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.youzi.yz.R;
import com.renveto.bean.GoodsType;

import java.util.List;

import x.jseven.base.BaseListAdapter;
import x.jseven.base.ViewHolder;

/**
 * Subcategory cells for the right side; the highlight follows the static
 * SortFragment.selectedRightIndex.
 */
public class RightSortAdapter extends BaseListAdapter<GoodsType> {

	private Context context;

	public RightSortAdapter(Context context, List<GoodsType> datas) {
		super(context, datas);
		this.context = context;
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_pro_sort_right_item;
	}

	@Override
	public void bindView(ViewHolder holder, GoodsType model, int position,
			View convertView) {

		// Looks the view up through holder, unlike the left adapter, which searches convertView.
		TextView nameView = (TextView) holder.findView(R.id.nameTv);
		nameView.setText(model.CategoryName);

		// Both branches set the background, so a recycled cell drops any earlier highlight.
		if (position == SortFragment.selectedRightIndex) {
			nameView.setBackgroundResource(R.drawable.bg_sort_hover);
		} else {
			nameView.setBackgroundResource(R.drawable.bg_sort_nor);
		}

	}

}

/*
 * Draws the right-hand sub-category items, each showing its CategoryName. The position equal to
 * GlobalActivity.selectedSubCategory gets the hover background, and all other positions get the
 * normal one.
 */
package com.renveto.ui.pro.home;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.youzi.yz.R;
import com.renveto.bean.GoodsType;

import java.util.List;

import x.jseven.base.BaseListAdapter;
import x.jseven.base.ViewHolder;

public class SortRightAdapter extends BaseListAdapter<GoodsType> {
	
	private Context context;
	
	public SortRightAdapter(Context context, List<GoodsType> datas) {
		super(context, datas);
		this.context = context;
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_pro_sort_right_item;
	}
	
	@Override
	public void bindView(final ViewHolder holder, final GoodsType data, int position, View itemView) {
		TextView nameTv = (TextView) holder.findView(R.id.nameTv);
		nameTv.setText(data.CategoryName);
		if (position == GlobalActivity.selectedSubCategory) {
			nameTv.setBackgroundResource(R.drawable.bg_sort_hover);
		} else {
			// Both branches set a background, so a reused view never keeps a highlight from an
			// earlier position.
			nameTv.setBackgroundResource(R.drawable.bg_sort_nor);
		}
	}
}

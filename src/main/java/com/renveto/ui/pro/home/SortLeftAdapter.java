/*
 * Draws the left category column, with each GoodsType row showing its CategoryName. The row whose
 * position equals GlobalActivity.selectedCategory gets a white background, orange text and a
 * visible icon. Every other row gets the default background, gray text and a hidden icon.
 */
package com.renveto.ui.pro.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.youzi.yz.R;
import com.renveto.bean.GoodsType;

import java.util.List;

import x.jseven.base.BaseListAdapter;
import x.jseven.base.ViewHolder;

public class SortLeftAdapter extends BaseListAdapter<GoodsType> {
	
	private Context context;
	
	public SortLeftAdapter(Context context, List<GoodsType> datas) {
		super(context, datas);
		this.context = context;
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_pro_sort_letf_item;
	}
	
	@Override
	public void bindView(final ViewHolder holder, final GoodsType data, int position, View itemView) {
		View bgLL = itemView.findViewById(R.id.bgLL);
		ImageView iconIv = (ImageView) itemView.findViewById(R.id.iconIv);
		TextView nameTv = (TextView) itemView.findViewById(R.id.nameTv);
		nameTv.setText(data.CategoryName);
		// 如果是选中的item
		if (position == GlobalActivity.selectedCategory) {
			// The highlight is read from the static selectedCategory, so a new selection appears
			// only after the adapter rebinds its rows.
			bgLL.setBackgroundColor(context.getResources().getColor(R.color.bg_white));
			nameTv.setTextColor(context.getResources().getColor(R.color.textcolor_orange));
			iconIv.setVisibility(View.VISIBLE);
		} else {
			bgLL.setBackgroundColor(context.getResources().getColor(R.color.bg_default));
			nameTv.setTextColor(context.getResources().getColor(R.color.textcolor_gray));
			// INVISIBLE keeps the icon's space, so the row's layout does not shift when the
			// selection moves.
			iconIv.setVisibility(View.INVISIBLE);
		}
	}
}

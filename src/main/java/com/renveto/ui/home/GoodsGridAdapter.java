/*
 * Binds Goods items into the cells of a home group grid, showing the image, name and lowest price.
 * Each cell also gets a click listener that opens the item.
 */
package com.renveto.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.youzi.yz.R;
import com.renveto.bean.Goods;

import x.jseven.base.BaseListAdapter;
import x.jseven.base.ViewHolder;
import x.jseven.image.ImageLoaderUtil;

/**
 * One grid cell per goods item of a home group. It reads the group view's own goods list, so
 * notifyDataSetChanged shows a refilled list.
 */
class GoodsGridAdapter extends BaseListAdapter<Goods> {
	/**
	 * Kept so that click listeners can reach the group view's context.
	 */
	final HomePartGridView part;

	GoodsGridAdapter(HomePartGridView part) {
		// part.goods must exist before the adapter is built, because the list is handed to the
		// base adapter here.
		super(part.getContext(), part.goods);
		this.part = part;
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_home_part_333_item;
	}

	@Override
	public void bindView(ViewHolder holder, Goods goods, int position, View view) {
		ImageView logoIv = (ImageView) holder.findView(R.id.logoIv);
		TextView nameTv = (TextView) holder.findView(R.id.nameTv);
		TextView amountTv = (TextView) holder.findView(R.id.amountTv);
		// The image is loaded from the goods item's GoodsImage value into the cell's logo view.
		ImageLoaderUtil.display(goods.GoodsImage, logoIv);
		nameTv.setText(goods.GoodsName);
		amountTv.setText(goods.getLowestPrice());
		// Set on every bind, so a reused cell opens the goods it shows now.
		view.setOnClickListener(new GoodsGridClickListener(this, goods));
	}
}

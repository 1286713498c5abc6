/*
 * Binds each recommended Goods to a row that shows its image and lowest price, and makes the whole
 * row open that product's detail screen.
 */
package com.renveto.ui.pro.pro;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.youzi.yz.R;
import com.renveto.bean.Goods;

import java.util.List;

import x.jseven.base.BaseListAdapter;
import x.jseven.base.ViewHolder;
import x.jseven.image.ImageLoaderUtil;

class GoodsListAdapter extends BaseListAdapter<Goods> {
	final GoodsDetailTopPart5 part;

	public GoodsListAdapter(GoodsDetailTopPart5 part, Context context, List<Goods> list) {
		super(context, list);
		this.part = part;
	}

	public int getLayoutId() {
		return R.layout.activity_pro_detail_top_part_5_item;
	}

	public void bindView(ViewHolder holder, Goods goods, int position, View parent) {
		ImageView logoIv = (ImageView) parent.findViewById(R.id.logoIv);
		TextView amountTv = (TextView) parent.findViewById(R.id.amountTv);
		// The old bitmap is cleared first, so a reused row view does not keep showing the previous
		// product's picture while the new image loads.
		logoIv.setImageBitmap(null);
		ImageLoaderUtil.display(goods.GoodsImage, logoIv);
		amountTv.setText(goods.getLowestPrice());
		parent.setOnClickListener(new GoodsItemClickListener(this, goods));
	}
}

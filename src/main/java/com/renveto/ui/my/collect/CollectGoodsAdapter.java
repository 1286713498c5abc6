/*
 * Binds each collected goods item to a row showing its image loaded from GoodsImage, its name, and
 * its price with a currency sign in front.
 */
package com.renveto.ui.my.collect;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.youzi.yz.R;
import com.renveto.bean.CollectGoods;

import java.util.List;

import x.jseven.base.BaseListAdapter;
import x.jseven.base.ViewHolder;
import x.jseven.image.ImageLoaderUtil;

public class CollectGoodsAdapter extends BaseListAdapter<CollectGoods> {
	public CollectGoodsAdapter(Context context, List<CollectGoods> list) {
		super(context, list);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_my_collect_item_goods;
	}

	@Override
	public void bindView(ViewHolder holder, CollectGoods e, int position, View convertView) {
		ImageView logoIv = (ImageView) holder.findView(R.id.logoIv);
		TextView nameTv = (TextView) holder.findView(R.id.nameTv);
		TextView contentTv = (TextView) holder.findView(R.id.contentTv);
		ImageLoaderUtil.display(e.GoodsImage, logoIv);
		nameTv.setText(e.GoodsName);
		// GoodsPrice is concatenated unchanged, so any decimal formatting comes from the bean
		// value itself.
		contentTv.setText("￥" + e.GoodsPrice);
	}
}

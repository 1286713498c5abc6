/*
 * Binds each Goods entry to a list row showing image, name, sales, comment count, current price
 * and a struck-through former price, and makes the whole row open that item's detail screen.
 */
package com.renveto.ui.pro.shop;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.youzi.yz.R;
import com.renveto.bean.Goods;
import com.renveto.bean.Shop;
import x.jseven.base.BaseListAdapter;
import x.jseven.base.ViewHolder;
import x.jseven.image.ImageLoaderUtil;

import java.util.List;

public class GoodsAdapter extends BaseListAdapter<Goods> {
	/**
	 * Kept so row click listeners can start the detail activity from the same context.
	 */
	Context activityContext;
	private Shop shop;

	public GoodsAdapter(Context context, List<Goods> data, Shop shop) {
		super(context, data);
		activityContext = context;
		this.shop = shop;
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_pro_goodslist_item;
	}

	@Override
	public void bindView(ViewHolder holder, Goods goods, int position, View view) {

		ImageView logoIv = (ImageView) holder.findView(R.id.logoIv);
		TextView nameTv = (TextView) holder.findView(R.id.nameTv);
		TextView saleTv = (TextView) holder.findView(R.id.saleTv);
		TextView commentTv = (TextView) holder.findView(R.id.commentTv);
		TextView priceTv = (TextView) holder.findView(R.id.priceTv);
		TextView oldPriceTv = (TextView) holder.findView(R.id.oldTv);

		ImageLoaderUtil.display(goods.GoodsImage, logoIv);
		nameTv.setText(goods.GoodsName);
		saleTv.setText(goods.getSaleCount() + "销量");
		commentTv.setText(goods.getCommentCount() + "评价");
		priceTv.setText(goods.getLowestPrice());
		oldPriceTv.setText(goods.getLowestMarkerPrice());
		// setFlags replaces all of the paint's flags, so anti-aliasing is set again alongside the
		// strike-through.
		oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

		// A new listener on each bind, because a recycled row view must open the goods now bound
		// to it.
		view.setOnClickListener(new GoodsClickListener(this, goods));
	}

}

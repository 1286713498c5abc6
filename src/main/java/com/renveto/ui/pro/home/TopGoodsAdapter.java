/*
 * Binds ranked goods to rows using the Goods getters for sale count, comment count, lowest price
 * and a struck-through lowest market price, alongside the image and name. Tapping a row opens its
 * detail through TopGoodsClickListener.
 */
package com.renveto.ui.pro.home;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.youzi.yz.R;
import com.renveto.bean.Goods;

import java.util.List;

import x.jseven.base.BaseListAdapter;
import x.jseven.base.ViewHolder;
import x.jseven.image.ImageLoaderUtil;

/**
 * Ranked goods rows with a TOP badge, built on the same layout as PlainGoodsAdapter.
 */
public class TopGoodsAdapter extends BaseListAdapter<Goods> {
	
	Context context;
	
	public TopGoodsAdapter(Context context, List<Goods> datas) {
		super(context, datas);
		this.context = context;
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_pro_goodslist_item;
	}
	
	@Override
	public void bindView(ViewHolder holder, Goods goods, int position, View itemView) {
		ImageView logoIv = (ImageView) holder.findView(R.id.logoIv);
		TextView nameTv = (TextView) holder.findView(R.id.nameTv);
		TextView saleTv = (TextView) holder.findView(R.id.saleTv);
		TextView commentTv = (TextView) holder.findView(R.id.commentTv);
		TextView priceTv = (TextView) holder.findView(R.id.priceTv);
		TextView oldTv = (TextView) holder.findView(R.id.oldTv);
		TextView topTv = (TextView) holder.findView(R.id.topTv);
		ImageLoaderUtil.display(goods.GoodsImage, logoIv);
		nameTv.setText(goods.GoodsName);
		saleTv.setText(goods.getSaleCount() + "销量");
		commentTv.setText(goods.getCommentCount() + "评价");
		priceTv.setText(goods.getLowestPrice());
		oldTv.setText(goods.getLowestMarkerPrice());
		// setFlags replaces the paint's flags, leaving only strike-through and anti-aliasing.
		oldTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		itemView.setOnClickListener(new TopGoodsClickListener(this, goods));
		// PlainGoodsAdapter shares this layout and never touches topTv, so the badge is made
		// visible here.
		topTv.setVisibility(View.VISIBLE);
		// The rank is one-based: position 0 reads TOP1 on the red background, and position 3 reads
		// TOP4 on the gray one.
		topTv.setText("TOP" + (position + 1));
		// Both branches set a background, so a reused row does not keep the other colour.
		if (position < 3) topTv.setBackgroundResource(R.drawable.yourenqi_ic_paipin_red);
		else topTv.setBackgroundResource(R.drawable.yourenqi_ic_paipin_gray);
	}
}

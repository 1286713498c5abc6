/*
 * Binds Goods items into list rows: image, name, sale and comment counts, lowest price and a
 * struck-through lowest marker price. Each row also gets a click listener that opens that goods
 * item's detail page.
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
 * Plain goods rows. They share their layout with TopGoodsAdapter but leave topTv untouched.
 */
public class PlainGoodsAdapter extends BaseListAdapter<Goods> {
	
	/**
	 * Package-visible so PlainGoodsClickListener can start the detail page from it.
	 */
	Context context;
	
	public PlainGoodsAdapter(Context context, List<Goods> datas) {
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
		// Every field set here is set on each bind, so a recycled row keeps none of these values
		// from its previous goods.
		ImageLoaderUtil.display(goods.GoodsImage, logoIv);
		nameTv.setText(goods.GoodsName);
		// Counts get a suffix, e.g. a sale count of 12 reads "12销量".
		saleTv.setText(goods.getSaleCount() + "销量");
		commentTv.setText(goods.getCommentCount() + "评价");
		priceTv.setText(goods.getLowestPrice());
		oldTv.setText(goods.getLowestMarkerPrice());
		// setFlags replaces every paint flag, so anti-aliasing is set again along with
		// strike-through.
		oldTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		// A new listener per bind holds this row's goods, so reused rows open the right item.
		itemView.setOnClickListener(new PlainGoodsClickListener(this, goods));
	}
}

/*
 * Binds each Goods to a row showing its image, its name, a fixed label in the price slot, the
 * limited quantity from TastingNumber and the applicant count from JoinNum. A struck-through
 * GoodsPrice with a currency sign appears only when that price is non-empty. Tapping a row opens
 * the goods detail through GlobalSortClickListener.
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
import x.jseven.util.StringUtils;

public class GlobalSortAdapter extends BaseListAdapter<Goods> {
	
	Context context;
	
	public GlobalSortAdapter(Context context, List<Goods> datas) {
		super(context, datas);
		this.context = context;
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_pro_sort_global_item;
	}
	
	@Override
	public void bindView(ViewHolder holder, Goods goods, int position, View itemView) {
		ImageView logoIv = (ImageView) holder.findView(R.id.logoIv);
		TextView nameTv = (TextView) holder.findView(R.id.nameTv);
		TextView saleTv = (TextView) holder.findView(R.id.saleTv);
		TextView commentTv = (TextView) holder.findView(R.id.commentTv);
		TextView priceTv = (TextView) holder.findView(R.id.priceTv);
		TextView oldTv = (TextView) holder.findView(R.id.oldTv);
		ImageLoaderUtil.display(goods.GoodsImage, logoIv);
		nameTv.setText(goods.GoodsName);
		priceTv.setText("免费品鉴");
		if (StringUtils.isNotEmpty(goods.GoodsPrice)) {
			oldTv.setText("￥" + goods.GoodsPrice);
			// setFlags replaces the paint's flags rather than adding to them, so only
			// strike-through and anti-aliasing stay set.
			oldTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
			oldTv.setVisibility(View.VISIBLE);
		} else {
			// The view is hidden in the else branch because rows may be reused; without this, a
			// row bound earlier with a price would keep showing it.
			oldTv.setVisibility(View.GONE);
		}
		saleTv.setText("限量：" + goods.TastingNumber + "份");
		commentTv.setText(goods.JoinNum + "人已申请");
		itemView.setOnClickListener(new GlobalSortClickListener(this, goods));
	}
}

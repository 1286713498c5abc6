/*
 * Adapter that binds a Goods item into a list row: image, name, sales and review counts, and
 * current and original prices. Tapping a row opens the goods detail screen for that item's
 * GoodsId.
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
 * 商品列表适配器
 */

public class GoodsListAdapter extends BaseListAdapter<Goods> {

    Context context;

    public GoodsListAdapter(Context context, List<Goods> goods) {
        super(context, goods);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pro_goodslist_item;
    }

    @Override
    public void bindView(ViewHolder holder, Goods data, int position, View v) {
        ImageView logoIV = (ImageView) holder.findView(R.id.logoIv);
        TextView nameTV = (TextView) holder.findView(R.id.nameTv);
        TextView saleTV = (TextView) holder.findView(R.id.saleTv);
        TextView commentTV = (TextView) holder.findView(R.id.commentTv);

        TextView priceTV = (TextView) holder.findView(R.id.priceTv);
        TextView oldPriceTV = (TextView) holder.findView(R.id.oldTv);

        ImageLoaderUtil.display(data.GoodsImage, logoIV);
        nameTV.setText(data.GoodsName);
        // Counts come from the Goods getters and are suffixed with the labels for sales (销量) and
        // reviews (评价).
        saleTV.setText(data.getSaleCount() + "销量");
        commentTV.setText(data.getCommentCount() + "评价");


        priceTV.setText(data.getLowestPrice());
        // The original price comes from getLowestMarkerPrice and is paired with the current lowest
        // price above it.
        oldPriceTV.setText(data.getLowestMarkerPrice());
        // setFlags replaces the paint's whole flag set, leaving exactly strike-through plus
        // anti-aliasing, so the old price is always drawn crossed out.
        oldPriceTV.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // The listener is rebuilt per bind so a reused row view points at its current item.
        v.setOnClickListener(new GoodsListClickListener(this, data));
    }
}

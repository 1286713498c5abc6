/*
 * Binds each Goods item into a list row: it loads the goods image, sets the name, the lowest price
 * and the lowest marker price drawn struck through, then attaches a GoodsClickListener that opens
 * the detail screen through this adapter's context.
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

public class GoodsAdapter extends BaseListAdapter<Goods> {
    /**
     * Kept public because GoodsClickListener reads adapter.context to start the detail activity.
     */
    public Context context;

    public GoodsAdapter(Context context, List<Goods> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        // This row layout must contain logoIv, nameTv, amountTv and oldTv, which bindView looks
        // up.
        return R.layout.activity_pro_new_item;
    }

    @Override
    public void bindView(ViewHolder holder, Goods goods,
                           int position, View itemView) {
        ImageView logoView = (ImageView) holder.findView(R.id.logoIv);
        TextView nameView = (TextView) holder.findView(R.id.nameTv);
        TextView priceView = (TextView) holder.findView(R.id.amountTv);
        TextView oldPriceView = (TextView) holder.findView(R.id.oldTv);

        ImageLoaderUtil.display(goods.GoodsImage, logoView);
        nameView.setText(goods.GoodsName);
        priceView.setText(goods.getLowestPrice());
        oldPriceView.setText(goods.getLowestMarkerPrice());
        // setFlags replaces all paint flags with just these two, so strike-through and
        // anti-aliasing are set together on every bind.
        oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Rebound on every bind because rows are reused for different goods.
        itemView.setOnClickListener(new GoodsClickListener(this, goods));
    }
}

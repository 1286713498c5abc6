/*
 * Fills each row of the user's comment list from one Comment: store name, image, star rating, text
 * and formatted time. A tap on the shop area opens that store, and a tap elsewhere on the row
 * opens the commented goods. Both go through listeners that use this adapter's context.
 */
package com.renveto.ui.my.collect;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.youzi.yz.R;
import com.renveto.bean.Comment;

import java.util.List;

import x.jseven.base.BaseListAdapter;
import x.jseven.base.ViewHolder;
import x.jseven.image.ImageLoaderUtil;
import x.jseven.util.DateUtils;

public class CommentAdapter extends BaseListAdapter<Comment> {
    /**
     * Kept here so the per-row click listeners can start detail screens from it.
     */
    Context context;

    public CommentAdapter(Context context, List<Comment> comments) {
        super(context, comments);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_comment_item;
    }

    @Override
    public void bindView(ViewHolder holder, Comment item, int position, View convertView) {
        View shopLL = holder.findView(R.id.shopLL);
        TextView shopNameTv = (TextView) holder.findView(R.id.shopNameTv);
        ImageView logoIv = (ImageView) holder.findView(R.id.logoIv);
        RatingBar ratingBar = (RatingBar) holder.findView(R.id.ratingBar);
        TextView timeTv = (TextView) holder.findView(R.id.timeTv);
        TextView commentTv = (TextView) holder.findView(R.id.commentTv);

        shopNameTv.setText(item.StoreName);
        // New listeners are made on every bind, so a reused row view always opens the item it
        // currently shows.
        shopLL.setOnClickListener(new ShopClickListener(this, item));
        ImageLoaderUtil.display(item.Image, logoIv);
        ratingBar.setRating(Float.valueOf(item.CommentRank));
        commentTv.setText(item.Content);
        timeTv.setText(DateUtils.formatDate(item.AddTime));
        // A listener on the row view itself makes the row take its own taps, so the list's
        // item-click listener does not receive them.
        convertView.setOnClickListener(new GoodsClickListener(this, item));
    }
}

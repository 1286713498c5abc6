/*
 * Binds comments to reused list rows and can turn special rows into a text line. With showMoreItem
 * set, a list whose only item has CommentId "-99" shows the no-comments text, and an 11-item list
 * turns its last row into a view-all link that opens Pro4CommentActivity for goodsId. Any other
 * row shows avatar, name, date, rating and text, and rows with report pictures also get a picture
 * grid whose taps open a preview.
 */
package com.renveto.ui.pro.pro;

import android.content.Context;
import android.view.View;
import android.widget.GridView;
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
	 * Taken from list.size() at construction; later changes to the list do not update it, so the
	 * special rows follow the list as first passed.
	 */
	private int commentCount;
	private boolean showMoreItem;
	Context context;
	String goodsId;

	public CommentAdapter(Context context, List<Comment> list, String goodsId,boolean showMoreItem) {
		super(context, list);
		this.context=context;
		this.commentCount = list.size();
		this.goodsId=goodsId;
		this.showMoreItem=showMoreItem;
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_pro_detail_comment_item;
	}


	@Override
	public void bindView(ViewHolder holder, final Comment item, int position, View view) {
		ImageView logoIv = holder.findView(R.id.logoIv);
		TextView nameTv = holder.findView(R.id.nameTv);
		TextView timeTv = holder.findView(R.id.timeTv);
		RatingBar ratingBar = holder.findView(R.id.ratingBar);
		TextView contentTv = holder.findView(R.id.contentTv);
		GridView gridView = holder.findView(R.id.gridview);

		View itemLL = holder.findView(R.id.itemLL);
		TextView moreTv = holder.findView(R.id.moreTv);
		// Cleared first because rows are recycled; otherwise a reused row shows the previous
		// avatar until the new one loads.
		logoIv.setImageDrawable(null);
		if (this.showMoreItem && commentCount == 1 && "-99".equals(item.CommentId)) {
			itemLL.setVisibility(View.GONE);
			moreTv.setText("暂无评论");
			moreTv.setVisibility(View.VISIBLE);
			moreTv.setOnClickListener(null);
		} else if (this.showMoreItem && position == 10 && commentCount == 11) {
			itemLL.setVisibility(View.GONE);
			moreTv.setText("查看所有评论");
			moreTv.setVisibility(View.VISIBLE);
			moreTv.setOnClickListener(new MoreCommentClickListener(this));
		} else {
			itemLL.setVisibility(View.VISIBLE);			
			ImageLoaderUtil.displayOrDefault(item.UserImg, logoIv, R.drawable.ic_launcher);
			nameTv.setText(item.NickName);
			timeTv.setText(DateUtils.formatDate(item.AddTime));
			// CommentRank must parse as a float; Float.valueOf throws NumberFormatException
			// otherwise.
			ratingBar.setRating(Float.valueOf(item.CommentRank));
			contentTv.setText(item.Content);
			moreTv.setVisibility(View.GONE);
			moreTv.setOnClickListener(null);
			
		}
		
		// Reset before the check so a recycled row never keeps the previous comment's pictures.
		gridView.setVisibility(View.GONE);
		gridView.setAdapter(null);
		if (item.ReportPics != null && item.ReportPics.size() > 0) {
			
			gridView.setVisibility(View.VISIBLE);
			gridView.setAdapter(new ReportPicAdapter(this,this.context, item.ReportPics));
			gridView.setOnItemClickListener(new ReportPicClickListener(this,item));
		}
	}


}

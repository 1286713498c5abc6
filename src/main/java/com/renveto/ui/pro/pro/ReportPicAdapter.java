/*
 * Grid adapter for one comment's report pictures: each cell loads its URL into the iconIv image of
 * a cell layout it shares with TastingPicAdapter.
 */
package com.renveto.ui.pro.pro;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.youzi.yz.R;

import java.util.List;

import x.jseven.base.BaseListAdapter;
import x.jseven.base.ViewHolder;
import x.jseven.image.ImageLoaderUtil;

class ReportPicAdapter extends BaseListAdapter<String> {

	final CommentAdapter commentAdapter;

	public ReportPicAdapter(CommentAdapter commentAdapter, Context baseContext, List<String> reportPics) {
		super(baseContext,reportPics);
		this.commentAdapter=commentAdapter;
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_pro_detail_tasting_item_item;
	}

	@Override
	public void bindView(ViewHolder holder, String item, int position, View view) {
		// The image is loaded again on every bind, so a recycled cell shows its new URL.
		ImageView iconIv=(ImageView) view.findViewById(R.id.iconIv);
		ImageLoaderUtil.display(item, iconIv);	
	}

}

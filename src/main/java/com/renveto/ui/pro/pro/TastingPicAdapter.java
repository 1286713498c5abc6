/*
 * Grid adapter for one tasting report's pictures, using the same cell layout as ReportPicAdapter
 * and loading each URL into iconIv; TastingReportPicClickListener handles taps on the grid.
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

class TastingPicAdapter extends BaseListAdapter<String> {

	final TastingReportAdapter reportAdapter;

	public TastingPicAdapter(TastingReportAdapter tastingReportAdapter, Context baseContext, List<String> reportPics) {
		super(baseContext,reportPics);
		reportAdapter=tastingReportAdapter;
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

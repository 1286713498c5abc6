/*
 * Binds tasting reports to reused list rows. With showMoreItem set, a list whose only report has
 * TastingId "-99" shows the no-reports text instead of a row. Any other row shows avatar, name,
 * date, score, occupation, hobby and report text, and reports with pictures also get a grid whose
 * taps open a preview.
 */
package com.renveto.ui.pro.pro;

import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.youzi.yz.R;
import com.renveto.bean.TastingReport;

import java.util.List;

import x.jseven.base.BaseListAdapter;
import x.jseven.base.ViewHolder;
import x.jseven.image.ImageLoaderUtil;
import x.jseven.util.DateUtils;

public class TastingReportAdapter extends BaseListAdapter<TastingReport> {
	/**
	 * List size at construction; later changes to the list do not update it.
	 */
	private int reportCount;
	private boolean showMoreItem;
	Context context;

	public TastingReportAdapter(Context context, List<TastingReport> list, boolean showMoreItem) {
		super(context, list);
		this.context=context;
		this.reportCount = list.size();
		this.showMoreItem=showMoreItem;
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_pro_detail_tasting_item;
	}

	@Override
	public void bindView(ViewHolder holder, final TastingReport item, int position, View view) {
		ImageView logoIv = holder.findView(R.id.logoIv);
		TextView nameTv = holder.findView(R.id.nameTv);
		TextView timeTv = holder.findView(R.id.timeTv);
		RatingBar ratingBar = holder.findView(R.id.ratingBar);
		TextView jobTv = holder.findView(R.id.jobTv);
		TextView contentTv = holder.findView(R.id.contentTv);
		GridView gridView = holder.findView(R.id.gridview);
		View itemLL = holder.findView(R.id.itemLL);
		TextView moreTv = holder.findView(R.id.moreTv);

		if (this.showMoreItem && reportCount == 1 && "-99".equals(item.TastingId)) {
			itemLL.setVisibility(View.GONE);
			moreTv.setText("暂无品鉴报告");
			moreTv.setVisibility(View.VISIBLE);
			moreTv.setOnClickListener(null);
		} else {
			itemLL.setVisibility(View.VISIBLE);
			ImageLoaderUtil.displayOrDefault(item.Avatar, logoIv, R.drawable.ic_launcher);
			nameTv.setText(item.NickName);
			timeTv.setText(DateUtils.formatDate(item.ReportTime));
			// ReportScore must parse as a float; Float.valueOf throws NumberFormatException
			// otherwise.
			ratingBar.setRating(Float.valueOf(item.ReportScore));
			// A null UserJob or UserLike prints as "null", since string concatenation converts it.
			jobTv.setText("职业：" + item.UserJob + "    爱好：" + item.UserLike);
			contentTv.setText(item.ReportContent);
			moreTv.setVisibility(View.GONE);
			moreTv.setOnClickListener(null);
		}

		// Reset first so a recycled row never keeps the previous report's pictures.
		gridView.setVisibility(View.GONE);
		gridView.setAdapter(null);
		if (item.ReportPics != null && item.ReportPics.size() > 0) {
			gridView.setVisibility(View.VISIBLE);
			gridView.setAdapter(new TastingPicAdapter(this,this.context, item.ReportPics));
			gridView.setOnItemClickListener(new TastingReportPicClickListener(this,item));
		}

	}
}

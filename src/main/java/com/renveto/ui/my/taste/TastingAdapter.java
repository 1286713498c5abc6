/*
 * Binds each Tasting to a row showing the store name, a status label and colour, the goods image
 * and name, and the apply time formatted to minutes. ApplyStatus "1" means approved and shows a
 * report button, "2" means failed, and any other value means submitted. Taps on the store name,
 * the whole row and the report button go to StoreClickListener, GoodsClickListener and
 * FillReportClickListener. The click listeners reach the screen through the activity field.
 */
package com.renveto.ui.my.taste;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.youzi.yz.R;
import com.renveto.bean.Tasting;

import java.util.List;

import x.jseven.base.BaseListAdapter;
import x.jseven.base.ViewHolder;
import x.jseven.image.ImageLoaderUtil;
import x.jseven.util.DateUtils;

public class TastingAdapter extends BaseListAdapter<Tasting>{

	TasteTabActivity activity;
	public TastingAdapter(Activity activity, List<Tasting> data) {
		super(activity, data);
		// The Activity passed in must be a TasteTabActivity, or this cast throws
		// ClassCastException. TasteListFragment passes getActivity() from inside that screen.
		this.activity=(TasteTabActivity)activity;
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_my_taste_item;
	}

	@Override
	public void bindView(ViewHolder holder,Tasting tasting, int position, View convertView) {
		TextView shopNameTv=(TextView)holder.findView(R.id.shopNameTv);
		TextView statusTv=(TextView)holder.findView(R.id.statusTv);
		ImageView logoIv=(ImageView)holder.findView(R.id.logoIv);
		TextView nameTv=(TextView)holder.findView(R.id.nameTv);
		TextView timeTv=(TextView)holder.findView(R.id.timeTv);
		TextView confirmTv=(TextView)holder.findView(R.id.confirmTv);
		// The button is hidden and unhooked before binding so that, if the view is reused, it does
		// not keep the state of the previous tasting.
		confirmTv.setVisibility(View.GONE);
		confirmTv.setOnClickListener(null);
		
		shopNameTv.setText(tasting.StoreName);
		shopNameTv.setOnClickListener(new StoreClickListener(this, tasting));
		String state;
		// Default colour, which each status branch below sets explicitly anyway.
		int color=activity.getResources().getColor(R.color.textcolor_gray_light);
		if("1".equals(tasting.ApplyStatus)){
			color=activity.getResources().getColor(R.color.color_main);
			state="申请成功";
			// A ReportId of "0" means no report exists yet, so the button opens the form. Any
			// other value shows a grey, non-clickable "report filled" label.
			if("0".equals(tasting.ReportId)){
				confirmTv.setBackgroundResource(R.drawable.btn_confirm_selector_color);
				confirmTv.setText("填写报告");
				confirmTv.setVisibility(View.VISIBLE);
				confirmTv.setOnClickListener(new FillReportClickListener(this, tasting));
			}else{
				confirmTv.setBackgroundResource(R.color.textcolor_gray_light);
				confirmTv.setText("已填写报告");
				confirmTv.setVisibility(View.VISIBLE);
				confirmTv.setClickable(false);
				confirmTv.setOnClickListener(null);
			}
		}else if("2".equals(tasting.ApplyStatus)){
			state="申请失败";
			color=activity.getResources().getColor(R.color.textcolor_gray_light);
		}else{
			state="已提交申请";
			color=activity.getResources().getColor(R.color.textcolor_gray);
		}
		statusTv.setText(state);
		statusTv.setTextColor(color);
		
		ImageLoaderUtil.display(tasting.GoodsImage, logoIv);
		nameTv.setText(tasting.GoodsName);
		// ApplyTime is formatted with DateUtils.minuteFormat.
		timeTv.setText(DateUtils.formatTimestamp(tasting.ApplyTime,DateUtils.minuteFormat));
		convertView.setOnClickListener(new GoodsClickListener(this, tasting));
	}

}

/*
 * Binds one points record per row: its brief text, its add time to the minute, and a signed points
 * value whose colour tells gain from loss.
 */
package com.renveto.ui.my.message;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.youzi.yz.R;
import com.renveto.bean.Point;

import java.util.List;

import x.jseven.base.BaseListAdapter;
import x.jseven.base.ViewHolder;
import x.jseven.util.DateUtils;

public class PointAdapter extends BaseListAdapter<Point> {
	private Context context;

	public PointAdapter(Context context, List<Point> items) {
		super(context, items);
		this.context = context;
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_my_point_item;
	}

	@Override
	public void bindView(ViewHolder holder, Point item, int position, View view) {
		holder.findView(R.id.bgLL);
		TextView nameTv = (TextView) holder.findView(R.id.nameTv);
		TextView timeTv = (TextView) holder.findView(R.id.timeTv);
		TextView valueTv = (TextView) holder.findView(R.id.valueTv);
		nameTv.setText(item.Brief);
		timeTv.setText(DateUtils.formatTimestamp(item.AddTime,
				DateUtils.minuteFormat));
		// PayPoint fills the value first, as a plus in orange, or plus zero when it is "0". A
		// RankPoint other than "0" then overwrites it with a minus in green. With PayPoint "5" and
		// RankPoint "3", the row shows minus 3 in green.
		if (!"0".equals(item.PayPoint)) {
			valueTv.setText("+" + item.PayPoint + "分");
			valueTv.setTextColor(context.getResources().getColor(
					R.color.textcolor_orange));
		}else{
			valueTv.setText("+0分");
			valueTv.setTextColor(context.getResources().getColor(
					R.color.textcolor_orange));
		}
		if (!"0".equals(item.RankPoint)) {
			valueTv.setText("-" + item.RankPoint + "分");
			valueTv.setTextColor(context.getResources().getColor(
					R.color.textcolor_green));
		}
	}
}

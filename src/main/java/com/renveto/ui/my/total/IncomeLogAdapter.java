/*
 * Binds recharge log entries into list rows. Each row shows the recharge type, the amount, a
 * formatted time and a result label. Both the label and the amount turn red when the status is "1"
 * and light gray otherwise. formatTime turns a seconds-based timestamp string into local date-time
 * text.
 */
package com.renveto.ui.my.total;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.youzi.yz.R;
import com.renveto.bean.IncomeLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import x.jseven.base.BaseListAdapter;
import x.jseven.base.ViewHolder;

public class IncomeLogAdapter extends BaseListAdapter<IncomeLog>{
	private Context context;
	private ArrayList<IncomeLog> logs;
	private HashMap<String, Integer> indexMap = new HashMap<String, Integer>();

	public IncomeLogAdapter(Context context,List<IncomeLog> mList) {
		super(context, mList);
		this.context = context;
		logs = (ArrayList<IncomeLog>) mList;
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_my_total_income_loglist_item;
		
	}

	@Override
	public void bindView(ViewHolder holder, IncomeLog item, int position, View convertView) {
		TextView monthTv = (TextView) holder.findView(R.id.monthTv);
		TextView nameTv = (TextView) holder.findView(R.id.nameTv);
		TextView timeTv = (TextView) holder.findView(R.id.timeTv);
		TextView amountTv = (TextView) holder.findView(R.id.amountTv);
		TextView resultTv = (TextView) holder.findView(R.id.resultTv);
		
		// The row layout has a month header that this list never uses, so it is hidden on every
		// bind, recycled views included.
		monthTv.setVisibility(View.GONE);
		nameTv.setText(item.RechargeType);
		amountTv.setText(item.RechargeAmount);
		timeTv.setText(formatTime(item.RechargeTime));
		
		// Only the exact string "1" counts as a successful recharge; any other status, including
		// null, takes the failure branch.
		if ("1".equals(item.RechargeStatus)) {
			resultTv.setText("充值成功");
			resultTv.setTextColor(context.getResources().getColor(R.color.textcolor_red));
			amountTv.setTextColor(context.getResources().getColor(R.color.textcolor_red));
		} else {
			resultTv.setText("充值失败");
			resultTv.setTextColor(context.getResources().getColor(R.color.textcolor_gray_light));
			amountTv.setTextColor(context.getResources().getColor(R.color.textcolor_gray_light));
		}
		
	}
	// time is given in seconds
	public static String formatTime(String time) {
		// Multiplies by 1000 because Date takes milliseconds: "60" becomes Date(60000), one minute
		// after the epoch, printed in the device's default time zone. A new SimpleDateFormat is
		// made on each call.
		SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long seconds = Long.valueOf(time);
		return sdr.format(new Date(seconds * 1000L));
	}

}

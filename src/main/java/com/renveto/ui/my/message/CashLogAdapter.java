/*
 * Binds one cash-withdrawal log entry per list row. The amount goes into the title, the add time
 * is formatted to the minute, and the status string picks both the status label and its colour.
 */
package com.renveto.ui.my.message;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.youzi.yz.R;
import com.renveto.bean.CashLog;

import java.util.List;

import x.jseven.base.BaseListAdapter;
import x.jseven.base.ViewHolder;
import x.jseven.util.DateUtils;

public class CashLogAdapter extends BaseListAdapter<CashLog> {
	/**
	 * Kept so bindView can resolve colour resources.
	 */
	private Context context;

	public CashLogAdapter(Context context, List<CashLog> items) {
		super(context, items);
		this.context = context;
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_my_cash_log_item;
	}

	@Override
	public void bindView(ViewHolder holder, CashLog item, int position,
			View view) {
		holder.findView(R.id.bgLL);
		TextView nameTv = (TextView) holder.findView(R.id.nameTv);
		TextView timeTv = (TextView) holder.findView(R.id.timeTv);
		TextView valueTv = (TextView) holder.findView(R.id.valueTv);//状态
		nameTv.setText("提现申请"+item.Money+"元");
		timeTv.setText(DateUtils.formatTimestamp(item.AdddTime,
				DateUtils.minuteFormat));
		// Status "1" and "2" each get their own label and colour. Any other value, including null,
		// falls through to the submitted-application label in gray, because equals is called on
		// the literal.
		if ("1".equals(item.Status)) {//1提现成功
			valueTv.setText("提现成功");
			valueTv.setTextColor(context.getResources().getColor(
					R.color.textcolor_orange));
		}else if("2".equals(item.Status)){
			valueTv.setText("提现失败");
			valueTv.setTextColor(context.getResources().getColor(
					R.color.textcolor_green));
		}else{
			valueTv.setText("已提交申请");
			valueTv.setTextColor(context.getResources().getColor(
					R.color.textcolor_gray));
		}
	}
}

/*
 * Binds MyBonus records into rows of a list layout whose first row carries a section header. It
 * keeps the context for the color lookup and an ArrayList reference to the same list given to
 * BaseListAdapter, and fills each row's name, goods amount, time and bonus value from its record.
 */
package com.renveto.ui.my.total;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.youzi.yz.R;
import com.renveto.bean.MyBonus;

import java.util.ArrayList;
import java.util.List;

import x.jseven.base.BaseListAdapter;
import x.jseven.base.ViewHolder;
import x.jseven.util.DateUtils;
import x.jseven.util.StringUtils;

/**
 * Rows for bonus records, each bonus shown in red with a leading plus sign.
 */
public class MyBonusAdapter extends BaseListAdapter<MyBonus> {
	private Context context;
	/**
	 * Same list object as the one passed to the superclass, not a copy.
	 */
	private ArrayList<MyBonus> hongs;
	
	public MyBonusAdapter(Context context, List<MyBonus> mList) {
		super(context, mList);
		
		this.context = context;
		// The cast requires callers to pass an ArrayList.
		hongs = (ArrayList<MyBonus>) mList;
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_my_total_list_item2;
	}

	@Override
	public void bindView(ViewHolder holder, MyBonus item, int position, View convertView) {
		View title = holder.findView(R.id.titleLL);
		TextView nameTv = (TextView) holder.findView(R.id.nameTv);
		TextView timeTv = (TextView) holder.findView(R.id.timeTv);
		TextView amountTv = (TextView) holder.findView(R.id.amountTv);
		TextView valueTv = (TextView) holder.findView(R.id.valueTv);
		
		// Only the first row shows the section title.
		title.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
		
		// Falls back to GoodsName when BuyName is empty.
		nameTv.setText(StringUtils.isNotEmpty(item.BuyName) ? item.BuyName : item.GoodsName);
		amountTv.setText(item.GoodsAmount);
		// AddTime goes through DateUtils.formatTimestamp with a pattern precise to the minute.
		timeTv.setText(DateUtils.formatTimestamp(item.AddTime, "yyyy-MM-dd HH:mm"));
		valueTv.setText("+"+item.BonusMoney);
		// The color is set on every bind, so recycled rows always show red.
		valueTv.setTextColor(context.getResources().getColor(R.color.textcolor_red));

	}

}

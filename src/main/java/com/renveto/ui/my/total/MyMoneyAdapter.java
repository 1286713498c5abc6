/*
 * Binds balance-change records into list rows that show the brief text, the time as yyyy-MM-dd
 * HH:mm and the money value. Only the first row shows the title block. Type "0" colors the value
 * green, and any other type, including null, colors it red.
 */
package com.renveto.ui.my.total;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.youzi.yz.R;
import com.renveto.bean.MyMoney;

import java.util.ArrayList;
import java.util.List;

import x.jseven.base.BaseListAdapter;
import x.jseven.base.ViewHolder;
import x.jseven.util.DateUtils;

public class MyMoneyAdapter extends BaseListAdapter<MyMoney> {
	private Context context;
	private ArrayList<MyMoney> moneys;
	
	public MyMoneyAdapter(Context context, List<MyMoney> mList) {
		super(context, mList);
		
		this.context = context;
		moneys = (ArrayList<MyMoney>) mList;
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_my_total_list_item1;
	}

	@Override
	public void bindView(ViewHolder holder, MyMoney item, int position, View convertView) {
		View title = holder.findView(R.id.titleLL);
		TextView nameTv = (TextView) holder.findView(R.id.nameTv);
		TextView timeTv = (TextView) holder.findView(R.id.timeTv);
		TextView amountTv = (TextView) holder.findView(R.id.amountTv);
		TextView valueTv = (TextView) holder.findView(R.id.valueTv);
		
		// A recycled view may come from row 0, so visibility is set both ways on every bind
		// instead of only being shown at position 0.
		title.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
		
		nameTv.setText(item.Brief);
		timeTv.setText(DateUtils.formatTimestamp(item.AddTime, "yyyy-MM-dd HH:mm"));
		
		// Both branches set the same text; only the color depends on Type.
		if(!"0".equals(item.Type)){
			valueTv.setText(item.Money);
			valueTv.setTextColor(context.getResources().getColor(R.color.textcolor_red));
		}else{
			valueTv.setText(item.Money);
			valueTv.setTextColor(context.getResources().getColor(R.color.textcolor_green));
		}

	}

}

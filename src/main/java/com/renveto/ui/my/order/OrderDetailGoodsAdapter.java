/*
 * Binds each order item on the detail screen to a row with its name, optional attribute, line
 * total and quantity.
 */
package com.renveto.ui.my.order;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.youzi.yz.R;
import com.renveto.bean.OrderPro;
import x.jseven.base.BaseListAdapter;
import x.jseven.base.ViewHolder;
import x.jseven.util.StringUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 订单商品适配器
 * 
 * 
 */
public class OrderDetailGoodsAdapter extends BaseListAdapter<OrderPro> {

	/**
	 * Kept alongside the context given to the base adapter; bindView does not read it.
	 */
	private Context context;

	public OrderDetailGoodsAdapter(Context context, List<OrderPro> list) {
		super(context, list);
		this.context = context;
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_my_order_detail_item;
	}

	@Override
	public void bindView(ViewHolder viewHolder, OrderPro orderPro, int position, View view) {
		TextView nameTv = (TextView) viewHolder.findView(R.id.nameTv);
		TextView attrTv = (TextView) viewHolder.findView(R.id.attrTv);
		TextView totalTv = (TextView) viewHolder.findView(R.id.totalTv);
		TextView numberTv = (TextView) viewHolder.findView(R.id.numberTv);

		nameTv.setText(orderPro.GoodsName);
		// Visibility is set in both branches, so a row view bound earlier to an item with an
		// attribute does not keep showing it.
		if (StringUtils.isNotEmpty(orderPro.GoodsAttr)) {
			attrTv.setVisibility(View.VISIBLE);
			attrTv.setText(orderPro.GoodsAttr);
		}else{
			attrTv.setVisibility(View.GONE);
		}
		// The line total is price times quantity in BigDecimal; for decimal strings, for example
		// "12.50" and "3", this gives 37.50 with no floating-point rounding.
		BigDecimal total = new BigDecimal(orderPro.GoodsPrice).multiply(new BigDecimal(orderPro.GoodsNumber));
		// BigDecimal's text form keeps the scale of the product, so two decimal places in the
		// price show as two in the total.
		totalTv.setText("￥"+total );
		numberTv.setText("×"+orderPro.GoodsNumber);
	}

}

/*
 * Binds each Coupon to one row of the points-for-coupons list. Each row shows the price with a
 * yuan sign, the type name, the validity in days and the points needed. The layout comes from
 * getLayoutId, and the holder looks up the row's text views.
 */
package com.renveto.ui.my.message;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.youzi.yz.R;
import com.renveto.bean.Coupon;

import java.util.List;

import x.jseven.base.BaseListAdapter;
import x.jseven.base.ViewHolder;

/**
 * 积分兑换优惠券适配器
 */
public class PointCouponAdapter extends BaseListAdapter<Coupon> {

	public PointCouponAdapter(Context context, List<Coupon> list) {
		super(context, list);
	}

	@Override
	public int getLayoutId() {
			return R.layout.activity_my_point_coupon_item;
		}

	@Override
	public void bindView(ViewHolder holder, Coupon item, int position, View convertView) {
		TextView amountTv = (TextView) holder.findView(R.id.amountTv);
		TextView nameTv = (TextView) holder.findView(R.id.nameTv);
		TextView timeTv = (TextView) holder.findView(R.id.timeTv);
		TextView needPointTv = (TextView) holder.findView(R.id.needPointTv);
		TextView confirmTv = (TextView) holder.findView(R.id.confirmTv);
		
		// Field values are joined into the text as they are. For example, Price 10 shows "￥10",
		// ValidDay 30 shows the validity text ending in "30天", and ExcPoint 500 shows "500分".
		amountTv.setText("￥" + item.Price);
		nameTv.setText(item.TypeName);
		timeTv.setText("优惠券有效期：" + item.ValidDay + "天");
		needPointTv.setText(item.ExcPoint + "分");
		
	}
	
}

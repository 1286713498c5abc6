/*
 * Binds one coupon per row: price, type name, expiry date and description. It then picks the card
 * background and a status mark from the status and the expiry time.
 */
package com.renveto.ui.my.message;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.youzi.yz.R;
import com.renveto.bean.Coupon;

import java.util.List;

import x.jseven.base.BaseListAdapter;
import x.jseven.base.ViewHolder;
import x.jseven.util.DateUtils;

public class CouponAdapter extends BaseListAdapter<Coupon> {
	private Context context;

	public CouponAdapter(Context context, List<Coupon> items) {
		super(context, items);
		this.context = context;
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_my_coupon_item;
	}

	@Override
	public void bindView(ViewHolder holder, Coupon item, int position,
			View view) {
		TextView amountTv = (TextView) holder.findView(R.id.amountTv);
		TextView nameTv = (TextView) holder.findView(R.id.nameTv);
		TextView timeTv = (TextView) holder.findView(R.id.timeTv);
		TextView tipsTv = (TextView) holder.findView(R.id.tipsTv);
		View bgLL = holder.findView(R.id.itemLL);
		ImageView markIv = (ImageView) holder.findView(R.id.statusIv);
		// The price is shown as given after a yuan sign, with no number formatting.
		amountTv.setText("￥" + item.Price);
		nameTv.setText(item.TypeName);
		timeTv.setText("有效期："+DateUtils.formatTimestamp(item.Endtime, DateUtils.dateFormat));
		tipsTv.setText(item.TypeDesc);
		// For any status other than "0" or "1", this method sets neither the background nor the
		// mark.
		if ("0".equals(item.Status)) {
			// Endtime is read as seconds since the epoch and compared with the current
			// milliseconds divided by 1000. A coupon ending at or after now is red with no mark;
			// otherwise it is gray with the out-of-time mark. Endtime must parse as a long, or
			// Long.valueOf throws.
			if (Long.valueOf(item.Endtime) >= Long.valueOf(System
					.currentTimeMillis() / 1000)) {
				bgLL.setBackgroundResource(R.drawable.bg_coupon_red);
				markIv.setVisibility(View.GONE);
			} else {
				bgLL.setBackgroundResource(R.drawable.bg_coupon_gray);
				markIv.setVisibility(View.VISIBLE);
				markIv.setImageResource(R.drawable.icon_coupon_outtime);
			}
		}else if ("1".equals(item.Status)) {//已使用
			bgLL.setBackgroundResource(R.drawable.bg_coupon_gray);
			markIv.setVisibility(View.VISIBLE);
			markIv.setImageResource(R.drawable.icon_coupon_used);
		}
	}
}

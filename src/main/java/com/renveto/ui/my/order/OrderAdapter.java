/*
 * Fills one list row per Order with the store name and an order-type tag, the item count and
 * total, tax, shipping and coupon text, a nested goods list, and a status line with optional
 * action buttons. Clicks are handled by listener objects that receive this adapter and the order,
 * and the position where needed. Action visibility is recomputed from the order's pay, shipping
 * and order status on every bind.
 */
package com.renveto.ui.my.order;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.youzi.yz.R;
import com.renveto.bean.Order;
import com.renveto.view.MyListView;

import java.util.List;

import x.jseven.base.BaseListAdapter;
import x.jseven.base.ViewHolder;
import x.jseven.util.MoneyUtils;
import x.jseven.util.StringUtils;
import x.jseven.util.TextColorUtils;

/**
 * 订单列表适配器
 */
public class OrderAdapter extends BaseListAdapter<Order> {
	Activity activity;

	public OrderAdapter(Activity activity, List<Order> list) {
		super(activity, list);
		this.activity = activity;
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_my_order_item;
	}

	@Override
	public void bindView(ViewHolder holder, Order order, int position, View convertView) {
		TextView shopNameTv = (TextView) holder.findView(R.id.shopNameTv);
		TextView feeTv = (TextView) holder.findView(R.id.feeTv);
		TextView couponMoneyTv = (TextView) holder.findView(R.id.couponMoneyTv);
		TextView totalNumTv = (TextView) holder.findView(R.id.totalNumTv);
		TextView totalPriceTv = (TextView) holder.findView(R.id.totalPriceTv);
		MyListView listview = (MyListView) holder.findView(R.id.listview);

		// OrderType "2" and "1" append a coloured tag after StoreName. Any other value, including
		// null, shows the plain name.
		if ("2".equals(order.OrderType)) {
			shopNameTv.setText(TextColorUtils.colorText("#ff4401", order.StoreName, "[自提]"));
		} else if ("1".equals(order.OrderType)) {
			shopNameTv.setText(TextColorUtils.colorText("#ff4401", order.StoreName, "[品鉴]"));
		} else {
			shopNameTv.setText(order.StoreName);
		}

		// Each GoodsNumber is parsed as a float and added into an int, so every partial sum is
		// truncated. For example, 1.5 then 2 gives 1, then 3. A null or non-numeric count throws.
		int num = 0;
		for (int i = 0; i < order.GoodsList.size(); i++) {
			num += Float.valueOf(order.GoodsList.get(i).GoodsNumber);
		}
		totalNumTv.setText(num + "件商品，合计：");
		totalPriceTv.setText("￥" + order.TotalAmount);
		// Tax is shown only when it is positive. Shipping is shown whenever ShippingFee is
		// present: as the fee when positive, or as the free-shipping text when it is 0. For
		// example, tax 3 with fee 0 gives the tax text followed by free shipping.
		String feeStr = "";
		if (StringUtils.isNotEmpty(order.OrderTax) && Float.valueOf(order.OrderTax) > 0) {
			feeStr += "税费" + MoneyUtils.format(order.OrderTax) + "元，";
		}
		if (StringUtils.isNotEmpty(order.ShippingFee)) {
			feeStr += Float.valueOf(order.ShippingFee) > 0 ? "邮费" + MoneyUtils.format(order.ShippingFee) + "元"
					: "包邮";
		}
		// The coupon text is cleared in the else branch so that a reused row view does not keep a
		// previous order's coupon.
		if (StringUtils.isNotEmpty(order.CouponMoney) && Float.valueOf(order.CouponMoney) > 0) {
			couponMoneyTv.setText("，优惠券" + MoneyUtils.format(order.CouponMoney) + "元");
		} else {
			couponMoneyTv.setText("");
		}
		feeTv.setText(feeStr);

		// A new goods adapter is built on every bind and given the row position and StoreId.
		OrderGoodsAdapter goodsAdp = new OrderGoodsAdapter(this, order.GoodsList, position, order.StoreId);
		listview.setAdapter(goodsAdp);
		listview.setOnItemClickListener(new OrderItemClickListener(this, order));
		convertView.setOnClickListener(new OrderDetailOpenListener(this, order));

		View actionLayout = holder.findView(R.id.actionLL);
		TextView orderStatusText = (TextView) holder.findView(R.id.orderStatusTv);
		TextView leftText = (TextView) holder.findView(R.id.cancelTv);
		TextView rightText = (TextView) holder.findView(R.id.confirmTv);

		// The bar and the left button start hidden on each bind. The checks below then reveal and
		// relabel only what applies.
		actionLayout.setVisibility(View.GONE);
		leftText.setVisibility(View.GONE);
		// These are independent ifs, so later matches override earlier ones. For example,
		// OrderStatus 1 with ShippingStatus 4 matches no status-1 branch and ends as returning,
		// and OrderStatus 3 always ends as closed.
		if (order.getOrderStatus() == 0) {// 未确定
			if (order.getPayStatus() == 0) {// 未付款
				// This is the only case that shows both buttons: pay on the right and cancel on
				// the left.
				actionLayout.setVisibility(View.VISIBLE);
				leftText.setVisibility(View.VISIBLE);
				rightText.setVisibility(View.VISIBLE);
				orderStatusText.setText("等待用户付款");

				rightText.setText("立即付款");
				rightText.setOnClickListener(new PayOrderClickListener(this, order, position));
				leftText.setText("取消订单");
				leftText.setOnClickListener(new CancelOrderClickListener(this, order, position));
			}
			if (order.getPayStatus() == 1 || order.getPayStatus() == 2) {//已付款或货到付款
				actionLayout.setVisibility(View.GONE);
				orderStatusText.setText((order.getPayStatus() == 1 ? "已付款" : "货到付款") + "，等待卖家发货");
			}
		}
		if (order.getOrderStatus() == 1) {
			if (order.getShippingStatus() == 2) {// 已发货
				// A confirmed and shipped order shows only the confirm-receipt button.
				actionLayout.setVisibility(View.VISIBLE);
				leftText.setVisibility(View.GONE);
				rightText.setVisibility(View.VISIBLE);
				orderStatusText.setText("已发货");

				rightText.setText("确定收货");
				rightText.setOnClickListener(new ConfirmReceiptClickListener(this, order, position));
			}
			if (order.getShippingStatus() == 0 || order.getShippingStatus() == 1) {
				actionLayout.setVisibility(View.GONE);
				orderStatusText.setText("订单已确定，准备发货");
			}
			if (order.getShippingStatus() == 3) {
				actionLayout.setVisibility(View.GONE);
				orderStatusText.setText("已收货");
			}
		}
		if (order.getOrderStatus() == 2) {
			actionLayout.setVisibility(View.GONE);
			orderStatusText.setText("订单已完成");
		}
		if (order.getShippingStatus() == 4) {
			actionLayout.setVisibility(View.GONE);
			orderStatusText.setText("退货中");
		}
		if (order.getShippingStatus() == 5) {
			actionLayout.setVisibility(View.GONE);
			orderStatusText.setText("已退货");
		}
		if (order.getOrderStatus() == 3) {// 已关闭
			actionLayout.setVisibility(View.GONE);
			orderStatusText.setText("订单已关闭");
		}
	}

}

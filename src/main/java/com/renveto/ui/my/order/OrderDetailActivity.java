/*
 * Shows one order's address, statuses, payment, shipping, goods and totals, with action buttons
 * chosen from the order's status strings. onCreate reads the order id and any serialized Order
 * from the intent and sets up the views. Each onResume asks the server for the order again through
 * OrderDetailLoadCallback. bindData fills every view from the order field, so that field must be
 * set before it runs. Pay, cancel, confirm and shipment-tracking actions run through listener and
 * callback objects that take this activity.
 */
package com.renveto.ui.my.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.youzi.yz.R;
import com.renveto.api.ApiService;
import com.renveto.base.BaseActivity;
import com.renveto.bean.Order;
import com.renveto.ui.cart.PayActivity;
import com.renveto.ui.my.address.region.AddressInitializer;
import com.renveto.view.MyListView;

import java.util.HashMap;
import java.util.Map;

import x.jseven.util.DateUtils;
import x.jseven.util.DialogUtils;
import x.jseven.util.MoneyUtils;
import x.jseven.util.StringUtils;
import x.jseven.util.TextColorUtils;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity {
	private View addressLayout;
	private TextView usernameText;
	private TextView areaText;
	private TextView addressText;
	private TextView orderIdText;
	private TextView orderStatusText;
	private TextView payTypeText;
	private TextView payStatusText;
	private TextView shippingStatusText;
	private TextView timeText;
	private MyListView goodsListView;
	private TextView expressText;
	private TextView couponMoneyText;
	private TextView numText;
	private TextView amountText;
	private TextView totalText;
	private View actionLayout;
	private TextView leftButton;
	TextView rightButton;
	/**
	 * Starts as the "order" extra, which is null when the intent has none; bindData reads only
	 * this field.
	 */
	Order order;
	/**
	 * Taken from the "id" extra and sent as order_id by loadDetail.
	 */
	private String orderId;

	/**
	 * Shows a progress dialog on every call and passes emptyHint on to the callback.
	 */
	private void loadDetail(boolean emptyHint) {
		DialogUtils.showProgressDialog(context, "加载中...");
		Map<String, String> params = new HashMap<String, String>();
		params.put("order_id", orderId);
		ApiService.getOrderInfo(params, new OrderDetailLoadCallback(this, context, emptyHint));
	}

	/**
	 * The action bar starts visible with both buttons hidden and the right one unclickable until
	 * bindData decides which apply.
	 */
	private void initViews() {
		setTitleBar("返回", "订单详情");

		addressLayout = findView(R.id.addressLL);

		usernameText = (TextView) findView(R.id.usernameTv);
		areaText = (TextView) findView(R.id.areaTv);
		addressText = (TextView) findView(R.id.addressTv);
		orderIdText = (TextView) findView(R.id.orderIdTv);
		orderStatusText = (TextView) findView(R.id.orderStatusTv);
		payTypeText = (TextView) findView(R.id.payTypeTv);
		payStatusText = (TextView) findView(R.id.payStatusTv);
		shippingStatusText = (TextView) findView(R.id.shippingStatusTv);
		timeText = (TextView) findView(R.id.timeTv);
		goodsListView = (MyListView) findView(R.id.listView);
		expressText = (TextView) findView(R.id.expressTv);
		couponMoneyText = (TextView) findView(R.id.couponMoneyTv);
		numText = (TextView) findView(R.id.numTv);
		amountText = (TextView) findView(R.id.amountTv);
		totalText = (TextView) findView(R.id.totalTv);

		actionLayout = findView(R.id.actionLL);
		actionLayout.setVisibility(View.VISIBLE);
		leftButton = (TextView) findView(R.id.leftTv);
		leftButton.setVisibility(View.GONE);
		rightButton = (TextView) findView(R.id.rightTv);
		rightButton.setVisibility(View.GONE);

		rightButton.setText("立即支付");
		rightButton.setClickable(false);
	}

	/**
	 * Gives PayActivity the passed Order as the "order" extra.
	 */
	public void goToPay(Order order) {
		Intent intent = new Intent(context, PayActivity.class);
		intent.putExtra("order", order);
		startActivity(intent);
	}

	public void cancelOrder(Order order) {
		DialogUtils.showProgressDialog(context, "取消中...");
		Map<String, String> params = new HashMap<String, String>();
		params.put("order_id", order.OrderId);

		// The request matches OrderActivity.cancelOrder, but the reply is handled by a
		// detail-specific callback.
		ApiService.cancelOrder(params, new CancelOrderDetailCallback(this, context));
	}

	public void confirmReceipt(Order order) {
		DialogUtils.showProgressDialog(context, "确定中...");
		Map<String, String> params = new HashMap<String, String>();
		params.put("order_id", order.OrderId);

		ApiService.confirmOrderReceived(params, new ReceiveOrderCallback(this, context));
	}

	/**
	 * Requires a non-null order with a non-null GoodsList whose GoodsNumber values parse as
	 * numbers.
	 */
	protected void bindData() {
		areaText.setVisibility(View.VISIBLE);
		addressText.setVisibility(View.VISIBLE);

		usernameText.setText(order.Consignee + "   " + order.Mobile);

		// The region line is hidden unless Province, City and District are all present. Otherwise
		// AddressInitializer turns the three values into display text.
		if (StringUtils.isEmpty(order.Province) || StringUtils.isEmpty(order.City)
				|| StringUtils.isEmpty(order.District)) {
			areaText.setVisibility(View.GONE);
		} else {
			areaText.setVisibility(View.VISIBLE);

			String areaStr = AddressInitializer.getInstance(context).getAddressText(order.Province, order.City,
					order.District);

			areaText.setText(areaStr);
		}
		addressText.setText(order.Address);

		// Values other than "0" to "3", including null, keep the default unconfirmed text.
		String orderStatusStr = "未确定";
		if ("0".equals(order.OrderStatus)) {
			orderStatusStr = "未确定";
		} else if ("1".equals(order.OrderStatus)) {
			orderStatusStr = "已确定";
		} else if ("2".equals(order.OrderStatus)) {
			orderStatusStr = "已完成";
		} else if ("3".equals(order.OrderStatus)) {
			orderStatusStr = "已关闭";
		}

		// The payment method text is chosen from PayStatus: "1" and "2" give balance and
		// third-party, and any other value gives the platform default.
		String payTypeStr = "平台支付";
		if ("1".equals(order.PayStatus)) {
			payTypeStr = "余额支付";
		} else if ("2".equals(order.PayStatus)) {
			payTypeStr = "第三方平台支付";
		}

		// Any PayStatus other than "0", including null, counts as paid and shows the
		// shipping-status line.
		String payStatusStr = "未支付";
		if ("0".equals(order.PayStatus)) {
			payStatusStr = "未支付";
			shippingStatusText.setVisibility(View.GONE);
		} else {
			payStatusStr = "已支付";
			shippingStatusText.setVisibility(View.VISIBLE);
		}

		// "0" to "5" map to shipping texts, and anything else keeps the not-shipped default.
		String shippingStatusStr = "未发货";
		if ("0".equals(order.ShippingStatus)) {
			shippingStatusStr = "未发货";
		} else if ("1".equals(order.ShippingStatus)) {
			shippingStatusStr = "准备发货";
		} else if ("2".equals(order.ShippingStatus)) {
			shippingStatusStr = "已发货";
		} else if ("3".equals(order.ShippingStatus)) {
			shippingStatusStr = "已收货";
		} else if ("4".equals(order.ShippingStatus)) {
			shippingStatusStr = "退货中";
		}
		if ("5".equals(order.ShippingStatus)) {
			shippingStatusStr = "已退货";
		}

		// Type "1" passes the order number and the tag to colorText as separate parts. Type "2"
		// passes the whole line, tag included, to colorize.
		if ("1".equals(order.OrderType)) {
			orderIdText.setText(TextColorUtils.colorText("#ff4401", "订单号：" + order.OrderSn, " [品鉴]"));
		} else if ("2".equals(order.OrderType)) {
			orderIdText.setText(TextColorUtils.colorize("#ff4401", "订单号：" + order.OrderSn + " [自提]"));
		} else {
			orderIdText.setText("订单号：" + order.OrderSn);
		}
		orderStatusText.setText("订单状态：" + orderStatusStr);
		payTypeText.setText("支付方式：" + payTypeStr);
		payStatusText.setText("支付状态：" + payStatusStr);
		shippingStatusText.setText("发货状态：" + shippingStatusStr);
		timeText.setText("下单时间：" + DateUtils.formatTimestamp(order.AddTime, DateUtils.minuteFormat));

		// Sums quantities with the same int truncation as OrderAdapter: 1.5 then 2 gives 3.
		int num = 0;
		for (int i = 0; i < order.GoodsList.size(); i++) {
			num += Float.valueOf(order.GoodsList.get(i).GoodsNumber);
		}
		numText.setText("×" + num);
		// Shows GoodsAmount here, while totalText below shows TotalAmount.
		amountText.setText("￥" + order.GoodsAmount);
		String feeStr = "";

		if (StringUtils.isNotEmpty(order.OrderTax) && Float.valueOf(order.OrderTax) > 0) {
			feeStr += "税费" + MoneyUtils.format(order.OrderTax) + "元，";
		}
		if (StringUtils.isNotEmpty(order.ShippingFee)) {
			feeStr += Float.valueOf(order.ShippingFee) > 0 ? "邮费" + MoneyUtils.format(order.ShippingFee) + "元"
					: "包邮";
		}
		if (StringUtils.isNotEmpty(order.CouponMoney) && Float.valueOf(order.CouponMoney) > 0) {
			couponMoneyText.setText("，优惠券" + MoneyUtils.format(order.CouponMoney) + "元");
		} else {
			couponMoneyText.setText("");
		}
		expressText.setText(feeStr);
		totalText.setText(TextColorUtils.colorText("#ef5450", "订单金额：", "￥" + order.TotalAmount));

		OrderDetailGoodsAdapter goodsAdp = new OrderDetailGoodsAdapter(context, order.GoodsList);
		goodsListView.setAdapter(goodsAdp);

		// All three action views are made visible first, and the branches below hide or relabel
		// them.
		actionLayout.setVisibility(View.VISIBLE);
		leftButton.setVisibility(View.VISIBLE);
		rightButton.setVisibility(View.VISIBLE);

		// Right button: unpaid shows pay, and paid with ShippingStatus "0" hides the whole bar.
		// Otherwise it starts as the shipped label and is refined by OrderStatus: "1" with
		// shipping "2" gives confirm receipt, "2" hides it, and "3" gives the completed label.
		if ("0".equals(order.PayStatus)) {
			rightButton.setText("立即支付");
			rightButton.setClickable(true);
			rightButton.setOnClickListener(new OrderDetailPayClickListener(this));
		} else if ("0".equals(order.ShippingStatus)) {
			actionLayout.setVisibility(View.GONE);

			rightButton.setText("准备发货");
			rightButton.setClickable(false);
			rightButton.setOnClickListener(null);
		} else {
			rightButton.setText("已发货");
			rightButton.setClickable(false);
			rightButton.setOnClickListener(null);
			if ("1".equals(order.OrderStatus) && "2".equals(order.ShippingStatus)) {
				rightButton.setText("确定收货");
				rightButton.setClickable(true);
				rightButton.setOnClickListener(new OrderDetailReceiptClickListener(this));
			} else if ("2".equals(order.OrderStatus)) {
				rightButton.setVisibility(View.GONE);
			} else if ("3".equals(order.OrderStatus)) {
				rightButton.setText("已完成");
				rightButton.setClickable(false);
				rightButton.setOnClickListener(null);
			}
		}
		// Left button: cancel appears only for an unconfirmed, unpaid order. Shipment tracking
		// appears only for a confirmed, shipped order with a ShippingUrl whose OrderType is not
		// "2". Otherwise it is hidden and loses its listener.
		if ("0".equals(order.OrderStatus) && "0".equals(order.PayStatus)) {
			leftButton.setText("取消订单");
			leftButton.setVisibility(View.VISIBLE);
			leftButton.setOnClickListener(new CancelOrderDetailClickListener(this));
		} else if ("1".equals(order.OrderStatus) && "2".equals(order.ShippingStatus)
				&& StringUtils.isNotEmpty(order.ShippingUrl) && !"2".equals(order.OrderType)) {
			leftButton.setText("查看物流");
			leftButton.setVisibility(View.VISIBLE);
			leftButton.setOnClickListener(new ShippingTraceClickListener(this));
		} else {
			leftButton.setVisibility(View.GONE);
			leftButton.setOnClickListener(null);
		}
		// Runs last so a closed order hides both buttons, overriding the completed label set
		// above.
		if ("3".equals(order.OrderStatus)) {
			leftButton.setVisibility(View.GONE);
			rightButton.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_order_detail);

		// Missing extras give null here. loadDetail sends orderId as it is, and bindData needs
		// order.
		orderId = getIntent().getStringExtra("id");
		order = (Order) getIntent().getSerializableExtra("order");

		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, including the first right after onCreate, so the order is fetched
		// again each time the screen returns to the front.
		loadDetail(false);
	}
}

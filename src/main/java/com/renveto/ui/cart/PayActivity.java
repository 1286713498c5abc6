/*
 * Order payment screen. It reads the Order from the "order" intent extra, shows the store name,
 * item count and total, then queries the user's balance. The confirm button stays disabled until
 * showBalance receives a non-null userInfo; on failure the balance line gets a
 * RefreshClickListener instead. Results from BasePayActivity are shown by opening
 * PayResultActivity.
 */
package com.renveto.ui.cart;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import com.youzi.yz.R;
import com.renveto.api.ApiService;
import com.renveto.bean.Order;
import com.renveto.bean.UserInfo;
import com.renveto.storage.LoginState;
import com.renveto.view.MyRadioGroup;

import java.util.HashMap;
import java.util.Map;

import x.jseven.util.DialogUtils;

/**
 * 订单支付界面，包含支付方式选择、用户余额查询
 * 
 *          
 */
public class PayActivity extends BasePayActivity {
	private TextView usernameTv, labelTv, valueTv, areaTv, addressTv, amountTv,
			userMoneyTv, confirmButton;
	UserInfo userInfo;
	private CheckBox agreeBox;
	private MyRadioGroup payGroup;
	private Order orderInfo;
	String orderId;
	/**
	 * Starts at -1, the cash type in BasePayActivity.
	 */
	int payType = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cart_pay);
		orderInfo = (Order) getIntent().getSerializableExtra("order");//订单信息
		// Sets this class's own orderId; BasePayActivity keeps a separate private orderId that is
		// set through onPayChosen.
		orderId = orderInfo.OrderId;
		// initViews must run before bindOrder, which writes into the views that initViews finds.
		initViews();
		bindOrder();
		loadUserMoney();
	}

	private void initViews() {
		setTitleBar("返回", "立即支付");
		usernameTv = (TextView) findView(R.id.usernameTv);
		labelTv = (TextView) findView(R.id.bTv);
		valueTv = (TextView) findView(R.id.cTv);
		areaTv = (TextView) findView(R.id.areaTv);
		addressTv = (TextView) findView(R.id.addressTv);
		agreeBox = (CheckBox) findView(R.id.qdCb);
		amountTv = (TextView) findView(R.id.amountTv);
		userMoneyTv = (TextView) findView(R.id.usermoneyTv);
		confirmButton = (TextView) findView(R.id.confirmTv);
		confirmButton.setEnabled(false);
		confirmButton.setOnClickListener(new PayDialogClickListener(this));
		payGroup = (MyRadioGroup) findView(R.id.payRadioGroup);
		payGroup.setOnCheckedChangeListener(new PayTypeListener(this));
	}

	private void bindOrder() {
		int pnumber = 0;
		for (int i = 0; i < orderInfo.GoodsList.size(); i++) {
			// Each GoodsNumber is parsed as a float and the compound assignment casts the sum back
			// to int, so "2" and "3" give 5; an empty list gives 0.
			pnumber += Float.valueOf(orderInfo.GoodsList.get(i).GoodsNumber);
		}
		usernameTv.setText("店铺名称：" + orderInfo.StoreName);
		areaTv.setText("数量：" + pnumber + "件");
		addressTv.setText("订单总价：￥" + orderInfo.OrderAmount);
		amountTv.setText("￥" + orderInfo.OrderAmount);
	}

	final void loadUserMoney() {
		DialogUtils.showProgressDialog(context, "加载中...");
		userMoneyTv.setText("账户余额支付 (账户余额：查询中...");
		Map<String, String> params = new HashMap<String, String>();
		params.put("userid", LoginState.getCookieData().getUserId());
		ApiService.getUserInfo(params, new UserInfoCallback(this, context));
	}

	@Override
	public void showPayResult(boolean ok, String msg) {
		PayResultActivity.start(context, ok, msg);
	}

	protected void showBalance() {
		if (userInfo == null) {
			userMoneyTv.setText("获取余额失败，点击重试");
			userMoneyTv.setOnClickListener(new RefreshClickListener(this));
		} else {
			userMoneyTv.setText("账户余额支付 (账户余额 " + userInfo.UserMoney
					+ "元)");
			userMoneyTv.setOnClickListener(null);
			// The order can be paid only after a balance has loaded.
			confirmButton.setEnabled(true);
		}
	}

}

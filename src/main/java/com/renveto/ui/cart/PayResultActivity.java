/*
 * Shows the success or failure icon and the message of a payment. Either button flags
 * OrderActivity to refresh and then closes this screen.
 */
package com.renveto.ui.cart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.youzi.yz.R;
import com.renveto.base.BaseActivity;
import com.renveto.ui.my.order.OrderActivity;

/**
 * 支付结果
 */
public class PayResultActivity extends BaseActivity {

	public String orderId = "0";//当前订单编号
	public boolean isOk = true;//当前订单状态
	public String message = "";//支付成功或失败,或者不足
	private ImageView statusIv;
	private TextView msgTv;

	/**
	 * Puts the result and the message as extras, starts this screen, then casts context to
	 * Activity and finishes it. A context that is not an Activity makes the cast throw.
	 */
	public static void start(Context context, boolean isOk, String msg) {
		Intent intent = new Intent(context, PayResultActivity.class);
		intent.putExtra("isok", isOk);
		intent.putExtra("msg", msg);
		context.startActivity(intent);
		((Activity) context).finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cart_pay_result);
		orderId = getIntent().getStringExtra("id");
		// A missing "isok" extra counts as success.
		isOk = getIntent().getBooleanExtra("isok", true);
		message = getIntent().getStringExtra("msg");
		initViews();
		statusIv.setImageResource(isOk ? R.drawable.cart_ic_success : R.drawable.cart_ic_fail);//图片
		msgTv.setText(message);
	}

	public void initViews() {
		setTitleBar("返回", "支付结果");
		msgTv = (TextView) findView(R.id.msgTv);
		statusIv = (ImageView) findView(R.id.isokIv);//支付状态图片
		setClickListeners(new int[]{R.id.orderTv, R.id.confirmTv});//查看订单或完成
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.orderTv://查看订单
			// These are static flags on OrderActivity, so they survive this activity.
			// pendingTabSwitch gets isOk, so it is true only after a successful payment.
			OrderActivity.needRefresh = true;//立即刷新订单
			OrderActivity.pendingTabSwitch = isOk;//查看当前订单的状态
			finish();
			break;
		// Sets the same flags as the order button, so both buttons behave the same here.
		case R.id.confirmTv://完成
			OrderActivity.needRefresh = true;
			OrderActivity.pendingTabSwitch = isOk;
			finish();
			break;
		default:
			break;
		}
	}

}

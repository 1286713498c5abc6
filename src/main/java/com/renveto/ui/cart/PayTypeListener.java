/*
 * Maps the checked payment radio id to payActivity.payType: pay4Wx to 3, pay4Alipay to 1, pay4LL
 * to 2, and pay4Balance or any other id to -1. PayDialogClickListener reads that value when
 * paying.
 */
package com.renveto.ui.cart;

import com.youzi.yz.R;
import com.renveto.view.MyRadioGroup;

/**
 * 支付方式选择
 */
class PayTypeListener implements MyRadioGroup.OnCheckedChangeListener {

	final PayActivity payActivity;

	PayTypeListener(PayActivity payActivity) {
		this.payActivity = payActivity;
	}

	@Override
	public void onCheckedChanged(MyRadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.pay4Wx://微信支付
			payActivity.payType = 3;
			break;
		case R.id.pay4Alipay://支付宝支付
			payActivity.payType = 1;
			break;
		case R.id.pay4LL:
			payActivity.payType = 2;
			break;
		case R.id.pay4Balance:
			payActivity.payType = -1;
			break;
		default:
			payActivity.payType = -1;
			break;
		}
	}
}

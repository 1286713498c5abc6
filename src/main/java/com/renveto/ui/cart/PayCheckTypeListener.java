/*
 * Maps the checked radio id to activity.payType: pay4Wx to 3, pay4Alipay to 1, pay4LL to 2, and
 * pay4Balance or any other id to -1.
 */
package com.renveto.ui.cart;

import com.youzi.yz.R;
import com.renveto.view.MyRadioGroup;

/**
 * 支付方式选择
 */
class PayCheckTypeListener implements MyRadioGroup.OnCheckedChangeListener {
	final PayCheckActivity activity;

	PayCheckTypeListener(PayCheckActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(MyRadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.pay4Wx:
			activity.payType = 3;
			break;
		case R.id.pay4Alipay:
			activity.payType = 1;
			break;
		case R.id.pay4LL:
			activity.payType = 2;
			break;
		case R.id.pay4Balance:
			activity.payType = -1;
			break;
		default:
			activity.payType = -1;
			break;
		}
	}
}

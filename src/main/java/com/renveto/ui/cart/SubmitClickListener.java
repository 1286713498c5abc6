/*
 * Checks that the address for the active mode is set before the order goes to submitOrder.
 */
package com.renveto.ui.cart;

import android.view.View;

import x.jseven.util.DialogUtils;

/**
 * (弹出信息框,提交订单或放弃支付)
 */
class SubmitClickListener implements android.view.View.OnClickListener {

	final PayCheckActivity activity;

	SubmitClickListener(PayCheckActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Pickup always asks for confirmation. Delivery asks only while payType is -1 and
		// otherwise submits at once. A missing address for either mode shows a message and stops.
		if (activity.shopAddressCb.isChecked()) {
			if (activity.pickupAddress == null)//提货地址
				DialogUtils.showMessageDialog(activity.context, "请选择自提点地址");
			else
				DialogUtils.showConfirmOnly(activity.context, "确定自提？",
						new PickupConfirmCallback(this));
		} else {//收货地址
			if (activity.deliveryAddress == null)
				DialogUtils.showMessageDialog(activity.context, "请选择收货地址");
			else {
				if (activity.payType == -1)
					DialogUtils.showConfirmOnly(activity.context, "确定支付 ？",
							new PaymentConfirmCallback(this));//支付确认
				else {
					activity.submitOrder();//提交订单
				}
			}
		}
	}
}

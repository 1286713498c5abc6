/*
 * Handles payment messages for a BasePayActivity on the handler's thread, chosen by msg.what.
 */
package com.renveto.ui.cart;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import x.jseven.util.DialogUtils;

/**
 * 付款
 */
class PayHandler extends Handler {
	final BasePayActivity activity;

	PayHandler(BasePayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: {
			// msg.obj must be the raw result String. Statuses "9000" and "8000" both report true,
			// each with its own message, and any other status reports failure.
			String result = new com.yintong.a.PayResult((String) msg.obj).getResultStatus();//交易状态
			if (TextUtils.equals(result, "9000"))
				activity.showPayResult(true, "订单支付成功");
			else if (TextUtils.equals(result, "8000"))
				activity.showPayResult(true, "支付结果确认中");
			else
				activity.showPayResult(false, "订单支付失败");
			break;
		}
		case 2: {
			// msg.obj must be a Boolean. false shows a message dialog instead of calling
			// settleByAlipay.
			boolean hasApp = (Boolean) msg.obj;
			if (hasApp)
				activity.settleByAlipay();
			else
				DialogUtils.showMessageDialog(activity.context, "手机上没有支付宝客户端或账户");//没有账户
			break;
		}
		default:
			break;
		}
	}
}

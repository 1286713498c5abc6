// Stand-in for the LianLian pay SDK's payer (MobileSecurePayer): no LianLian here, so every payment answers not paid.
package com.yintong.pay.utils;

import android.app.Activity;
import android.os.Handler;

public class MobileSecurePayer {

	/** The JSON answer sent to the caller's handler; not paid unless a test sets another. */
	private static String result = "{\"ret_code\":\"9999\",\"ret_msg\":\"支付未完成\",\"result_pay\":\"FAILURE\"}";

	/** For tests only: make the payer answer this JSON. */
	public static void setResult(String json) {
		result = json;
	}

	/** Pays the order (JSON from BaseHelper.toJSONString(PayOrder)); the answer arrives later as message `what` on handler, obj = JSON string. */
	public boolean pay(String payInfo, Handler handler, int what, Activity activity, boolean isTest) {
		// The answer is posted at once, and activity and isTest are ignored; the LianLian SDK's
		// payer first opens its own payment screen and answers after the user is done there.
		handler.obtainMessage(what, result).sendToTarget();
		return true;
	}
}

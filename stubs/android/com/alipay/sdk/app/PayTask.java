// Stand-in for the Alipay SDK's payment task: no Alipay here, so every payment answers not paid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

	/** The status pay() answers; "4000" (not paid) unless a test sets another. */
	private static String resultStatus = "4000";

	/** For tests only: make pay() answer this status. */
	public static void setResultStatus(String status) {
		resultStatus = status;
	}

	public PayTask(Activity activity) {
	}

	/** Pays the signed order string; blocks, so callers run it off the main thread. */
	public String pay(String payInfo) {
		// Ignores payInfo and shows nothing, unlike Alipay's PayTask, which runs the payment.
		return "resultStatus={" + resultStatus + "};memo={};result={}";
	}
}

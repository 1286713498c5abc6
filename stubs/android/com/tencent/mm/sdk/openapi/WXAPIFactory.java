// Stand-in for the WeChat SDK's client factory: no WeChat here, so every request (share, pay) fails to send.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

import java.util.ArrayList;
import java.util.List;

public class WXAPIFactory {

	/** What sendReq answers; false unless a test sets it. */
	private static boolean sendResult = false;
	/** Requests handed to sendReq, newest last, for tests to read. */
	public static final List<BaseReq> sentRequests = new ArrayList<BaseReq>();

	/** For tests only: make sendReq answer this. */
	public static void setSendResult(boolean result) {
		sendResult = result;
	}

	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {
			@Override
			public boolean registerApp(String id) {
				return true;
			}

			@Override
			public boolean sendReq(BaseReq req) {
				// The request is only recorded and never reaches WeChat, unlike the WeChat SDK,
				// which hands it to the WeChat client.
				sentRequests.add(req);
				if (sendResult && req instanceof com.tencent.mm.sdk.modelpay.PayReq) {
					// A sent payment comes back unpaid (-2, cancelled) through the fields the app's pay screen reads on resume.
					com.renveto.ui.cart.BasePayActivity.payResult = -2;
					com.renveto.ui.cart.BasePayActivity.payFinished = true;
				}
				return sendResult;
			}
		};
	}
}

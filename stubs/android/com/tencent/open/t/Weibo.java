// Stand-in for the Tencent open SDK's Tencent Weibo send-text request: no service here, so it answers the listener as failed.
package com.tencent.open.t;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class Weibo {

	public Weibo(Context context, QQToken token) {
	}

	/** For tests only: the send completes with this reply; null answers failed. */
	public static Object answer;

	public void sendText(String text, IUiListener listener) {
		// Answers at once, unlike the QQ SDK, which posts the text and answers later.
		if (answer != null) {
			listener.onComplete(answer);
			return;
		}
		listener.onError(new UiError(-1, "腾讯微博不可用", null));
	}
}

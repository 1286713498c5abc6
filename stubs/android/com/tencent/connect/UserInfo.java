// Stand-in for the Tencent open SDK's user-info request: no QQ service here, so it answers the listener as failed.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {

	public UserInfo(Context context, QQToken token) {
	}

	/** For tests only: the user's info completes with this reply; null answers failed. */
	public static Object answer;

	/** Gets the user's info (nickname ...). */
	public void getUserInfo(IUiListener listener) {
		// Answers at once, unlike the QQ SDK, which queries the server and answers later.
		if (answer != null) {
			listener.onComplete(answer);
			return;
		}
		listener.onError(new UiError(-1, "QQ不可用", null));
	}
}

// Stand-in for the Tencent open SDK's user-info request: no QQ service here, so it answers the listener as failed.
package com.tencent.connect;

import android.content.Context;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.QQToken;
import com.tencent.tauth.UiError;
import com.tencent.tauth.b;
import com.tencent.tauth.d;

public class a_2 {

	public a_2(Context context, QQToken token) {
	}

	/** For tests only: the user's info completes with this reply; null answers failed. */
	public static Object answer;

	/** Gets the user's info (nickname ...). */
	public void a(IUiListener listener) {
		if (answer != null) {
			listener.onComplete(answer);
			return;
		}
		listener.onError(new UiError(-1, "QQ不可用", null));
	}

	public void a(b listener) {
		listener.a(new d(-1, "QQ不可用", null));
	}
}

// Stand-in for the Sina Weibo SDK's single-sign-on handler: no Weibo client here, so every auth answers cancelled.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class SsoHandler {

	/** For tests only: auth completes with these values (uid, access_token, expires_in); null answers cancelled. */
	public static Bundle authValues;

	public SsoHandler(Activity activity, WeiboAuth weiboAuth) {
	}

	/** Starts auth: answers the listener at once as cancelled, unless a test set authValues. */
	public void authorize(WeiboAuthListener listener) {
		// Answers at once, unlike the Weibo SDK, which opens the Weibo client and answers later.
		if (authValues != null) {
			listener.onComplete(authValues);
			return;
		}
		listener.onCancel();
	}

	/** Hands an activity result to the auth flow; nothing is waiting for one here. */
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}

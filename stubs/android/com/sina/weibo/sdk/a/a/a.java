// Stand-in for the Sina Weibo SDK's single-sign-on handler: no Weibo client here, so every auth answers cancelled.
package com.sina.weibo.sdk.a.a;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.a.b;
import com.sina.weibo.sdk.a.d;

public class a {

	/** For tests only: auth completes with these values (uid, access_token, expires_in); null answers cancelled. */
	public static Bundle authValues;

	public a(Activity activity, b authInfo) {
	}

	/** Starts auth: answers the listener at once as cancelled, unless a test set authValues. */
	public void a(d listener) {
		if (authValues != null) {
			listener.a(authValues);
			return;
		}
		listener.a();
	}

	/** Hands an activity result to the auth flow; nothing is waiting for one here. */
	public void a(int requestCode, int resultCode, Intent data) {
	}
}

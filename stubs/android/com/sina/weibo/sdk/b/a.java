// Stand-in for the Sina Weibo SDK's log helper, written from its callers.
package com.sina.weibo.sdk.b;

import android.util.Log;

public class a {

	public static void c(String tag, String msg) {
		Log.e(tag, msg);
	}
}

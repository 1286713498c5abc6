// Stand-in for the Sina Weibo SDK's auth settings (app key, redirect url, scope), written from its callers.
package com.sina.weibo.sdk.a;

import android.content.Context;

public class b {

	public b(Context context, String appKey, String redirectUrl, String scope) {
	}
}

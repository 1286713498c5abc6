// Stand-in for the Sina Weibo SDK's auth settings (app key, redirect url, scope), written from its callers.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class WeiboAuth {

	/**
	 * Keeps none of its arguments, unlike the Weibo SDK, which stores the app key, redirect url
	 * and scope.
	 */
	public WeiboAuth(Context context, String appKey, String redirectUrl, String scope) {
	}
}

/*
 * Base class for Sina API calls that all use the access token they are built with.
 */
package com.renveto.share.sina;

import android.text.TextUtils;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

public abstract class SinaApiRequest {
	private static final String logTag = SinaApiRequest.class.getName();
	protected Oauth2AccessToken session;

	public SinaApiRequest(Oauth2AccessToken session) {
		this.session = session;
	}

	protected void request(String url, com.sina.weibo.sdk.net.WeiboParameters params, String httpMethod,
			com.sina.weibo.sdk.net.RequestListener listener) {
		// A missing argument is only logged, so the listener never gets a callback. Otherwise the
		// token is added and the call runs asynchronously, reporting back through the listener.
		if (session == null || TextUtils.isEmpty(url) || params == null
				|| TextUtils.isEmpty(httpMethod) || listener == null) {
			com.sina.weibo.sdk.utils.LogUtil.e(logTag, "Argument error!");
			return;
		}
		// session.getToken() is attached as access_token to every request.
		params.put("access_token", session.getToken());
		com.sina.weibo.sdk.net.AsyncWeiboRunner.requestAsync(url, params, httpMethod, listener);
	}
}

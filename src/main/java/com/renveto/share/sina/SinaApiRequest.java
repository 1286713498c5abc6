package com.renveto.share.sina;

import android.text.TextUtils;

import com.sina.weibo.sdk.a.a_2;

public abstract class SinaApiRequest {
	private static final String logTag = SinaApiRequest.class.getName();
	protected a_2 session;

	public SinaApiRequest(a_2 session) {
		this.session = session;
	}

	/**
	 * If the session, url, params, method or listener is missing or empty, the call only logs and
	 * returns. The listener is then never called.
	 */
	protected void request(String url, com.sina.weibo.sdk.net.g params, String httpMethod,
			com.sina.weibo.sdk.net.f listener) {
		if (session == null || TextUtils.isEmpty(url) || params == null
				|| TextUtils.isEmpty(httpMethod) || listener == null) {
			com.sina.weibo.sdk.b.a.c(logTag, "Argument error!");
			return;
		}
		// session.c() is attached as access_token to every request.
		params.a("access_token", session.c());
		com.sina.weibo.sdk.net.a.a(url, params, httpMethod, listener);
	}
}

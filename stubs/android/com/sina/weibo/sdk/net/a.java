// Stand-in for the Sina Weibo SDK's request runner: the Weibo service can't be reached here, so every request answers failed.
package com.sina.weibo.sdk.net;

import com.sina.weibo.sdk.exception.WeiboException;

public class a {

	public static void a(String url, g params, String httpMethod, f listener) {
		listener.a(new WeiboException("微博服务不可用"));
	}
}

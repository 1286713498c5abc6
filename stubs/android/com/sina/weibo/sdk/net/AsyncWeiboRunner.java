// Stand-in for the Sina Weibo SDK's request runner: the Weibo service can't be reached here, so every request answers failed.
package com.sina.weibo.sdk.net;

import com.sina.weibo.sdk.exception.WeiboException;

import java.util.HashMap;
import java.util.Map;

public class AsyncWeiboRunner {

	/** For tests only: the reply body for a url; a url without one answers failed. */
	public static final Map<String, String> responses = new HashMap<String, String>();

	public static void requestAsync(String url, WeiboParameters params, String httpMethod, RequestListener listener) {
		// Answers before returning, unlike the Weibo SDK, which sends the request on another
		// thread.
		if (responses.containsKey(url)) {
			listener.onComplete(responses.get(url));
			return;
		}
		listener.onWeiboException(new WeiboException("微博服务不可用"));
	}
}

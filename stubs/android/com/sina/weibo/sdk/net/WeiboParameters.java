// Stand-in for the Sina Weibo SDK's request parameters, written from its callers.
package com.sina.weibo.sdk.net;

public class WeiboParameters {

	/**
	 * Keeps nothing, unlike the Weibo SDK's WeiboParameters, which stores each value for the
	 * request.
	 */
	public void put(String key, String value) {
	}

	public void put(String key, long value) {
	}
}

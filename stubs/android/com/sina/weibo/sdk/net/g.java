// Stand-in for the Sina Weibo SDK's request parameters, written from its callers.
package com.sina.weibo.sdk.net;

public class g {

	public void a(String key, String value) {
	}

	public void a(String key, long value) {
	}
}

// Stand-in for the Sina Weibo SDK's request listener, written from its callers.
package com.sina.weibo.sdk.net;

import com.sina.weibo.sdk.exception.WeiboException;

public interface RequestListener {

	/** The server's reply body. */
	void onComplete(String response);

	void onWeiboException(WeiboException e);
}

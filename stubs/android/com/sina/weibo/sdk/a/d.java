// Stand-in for the Sina Weibo SDK's auth listener, written from its callers.
package com.sina.weibo.sdk.a;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

public interface d {

	/** The user cancelled. */
	void a();

	/** Auth finished with these values (uid, access_token, expires_in, or code). */
	void a(Bundle values);

	void a(WeiboException e);
}

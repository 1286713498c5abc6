// Stand-in for the Sina Weibo SDK's auth listener, written from its callers.
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

public interface WeiboAuthListener {

	/** The user cancelled. */
	void onCancel();

	/** Auth finished with these values (uid, access_token, expires_in, or code). */
	void onComplete(Bundle values);

	void onWeiboException(WeiboException e);
}

/*
 * Builds the parameters for one status update and passes them, with POST and the caller's
 * listener, to the inherited request method.
 */
package com.renveto.share.sina;

import android.text.TextUtils;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * Posts a status (text, optionally with a position) for the session's user.
 */
public class ShareRequest extends SinaApiRequest {

	public ShareRequest(Oauth2AccessToken session) {
		super(session);
	}

	/**
	 * 发布一条微博
	 * @param lat 纬度, may be null
	 * @param lon 经度, may be null
	 */
	public void post(String content, String lat, String lon, com.sina.weibo.sdk.net.RequestListener listener) {
		com.sina.weibo.sdk.net.WeiboParameters params = new com.sina.weibo.sdk.net.WeiboParameters();
		params.put("status", content);
		// isEmpty treats null and "" alike, and each coordinate is checked on its own, so one can
		// be sent without the other.
		if (!TextUtils.isEmpty(lat)) {
			params.put("lat", lat);
		}
		if (!TextUtils.isEmpty(lon)) {
			params.put("long", lon);
		}
		request("https://api.weibo.com/2/statuses/update.json", params, "POST", listener);
	}
}

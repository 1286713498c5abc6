package com.renveto.share.sina;

import android.text.TextUtils;

import com.sina.weibo.sdk.a.a_2;

/**
 * Posts a status (text, optionally with a position) for the session's user.
 */
public class ShareRequest extends SinaApiRequest {

	public ShareRequest(a_2 session) {
		super(session);
	}

	/**
	 * 发布一条微博
	 * @param lat 纬度, may be null
	 * @param lon 经度, may be null
	 */
	public void post(String content, String lat, String lon, com.sina.weibo.sdk.net.f listener) {
		com.sina.weibo.sdk.net.g params = new com.sina.weibo.sdk.net.g();
		params.a("status", content);
		if (!TextUtils.isEmpty(lat)) {
			params.a("lat", lat);
		}
		if (!TextUtils.isEmpty(lon)) {
			params.a("long", lon);
		}
		request("https://api.weibo.com/2/statuses/update.json", params, "POST", listener);
	}
}

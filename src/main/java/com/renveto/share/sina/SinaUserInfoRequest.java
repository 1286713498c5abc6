package com.renveto.share.sina;

import android.util.SparseArray;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

public class SinaUserInfoRequest extends SinaApiRequest {
	/**
	 * Endpoints keyed by index; requestUserInfo reads index 0.
	 */
	private static final SparseArray<String> urls;
	
	static{
		urls = new SparseArray<String>();
		urls.put(0, "https://api.weibo.com/2/users/show.json");
		urls.put(1, "https://api.weibo.com/2/users/domain_show.json");
		urls.put(2, "https://api.weibo.com/2/users/counts.json");
	}

	public SinaUserInfoRequest(Oauth2AccessToken session) {
		super(session);
	}

	/**
	 * 获取用户信息
	 * @param uid 授权用户Id
	 */
	public void requestUserInfo(long uid, com.sina.weibo.sdk.net.RequestListener listener) {
		com.sina.weibo.sdk.net.WeiboParameters params = new com.sina.weibo.sdk.net.WeiboParameters();
		// The caller parses uid from session.getUid() as a long, and request adds the access token.
		params.put("uid", uid);
		request(urls.get(0), params, "GET", listener);
	}
}

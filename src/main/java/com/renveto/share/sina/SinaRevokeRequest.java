package com.renveto.share.sina;

import com.sina.weibo.sdk.a.a_2;

public class SinaRevokeRequest extends SinaApiRequest {

	public SinaRevokeRequest(a_2 session) {
		super(session);
	}

	/**
	 * Posts with empty params; request adds the access token.
	 */
	public void revoke(com.sina.weibo.sdk.net.f listener){
		request("https://api.weibo.com/oauth2/revokeoauth2",
				new com.sina.weibo.sdk.net.g(),
				"POST", listener);
	}
	
}

/*
 * Sends a POST to the Sina revoke endpoint; its only parameter is the access token that request
 * adds. RevokeListener acts on the reply.
 */
package com.renveto.share.sina;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

public class SinaRevokeRequest extends SinaApiRequest {

	public SinaRevokeRequest(Oauth2AccessToken session) {
		super(session);
	}

	public void revoke(com.sina.weibo.sdk.net.RequestListener listener){
		request("https://api.weibo.com/oauth2/revokeoauth2",
				new com.sina.weibo.sdk.net.WeiboParameters(),
				"POST", listener);
	}
	
}

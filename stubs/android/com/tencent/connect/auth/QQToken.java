// Stand-in for the Tencent open SDK's session token (app id, open id, access token), written from its callers.
package com.tencent.connect.auth;

public class QQToken {

	public String openId;
	public String accessToken;

	/**
	 * appId is dropped, unlike the QQ SDK's QQToken, which keeps it.
	 */
	public QQToken(String appId) {
	}
}

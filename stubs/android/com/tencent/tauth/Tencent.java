// Stand-in for the Tencent (QQ) open SDK client: no QQ client here, so login and share answer the listener as failed.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;

public class Tencent {

	static final String UNAVAILABLE = "QQ不可用";

	private final QQToken token;

	private Tencent(String appId) {
		token = new QQToken(appId);
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent(appId);
	}

	/** For tests only: share and login complete with this reply, a login holding a session; null answers failed. */
	public static Object answer;

	/** Share to QQ / QZone: answers failed. */
	public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
		if (answer != null) {
			listener.onComplete(answer);
			return;
		}
		listener.onError(new UiError(-1, UNAVAILABLE, null));
	}

	/** Login: answers failed. */
	public void login(Activity activity, String scope, IUiListener listener) {
		// Answers before returning, with a fixed open id and token. The QQ SDK instead opens QQ
		// and answers after the activity result comes back.
		if (answer != null) {
			token.openId = "openid";
			token.accessToken = "token";
			listener.onComplete(answer);
			return;
		}
		listener.onError(new UiError(-1, UNAVAILABLE, null));
	}

	public void loginWithOEM(Activity activity, String scope, IUiListener listener, String registerChannel,
			String installChannel, String businessId) {
		login(activity, scope, listener);
	}

	/** Logout: forgets the session. */
	public void logout(Context context) {
		token.openId = null;
		token.accessToken = null;
	}

	/** Whether a session is held; login never completes here, so none is. */
	public boolean isSessionValid() {
		return token.accessToken != null && token.openId != null;
	}

	/** The open id of the session, null without one. */
	public String getOpenId() {
		return token.openId;
	}

	public QQToken getQQToken() {
		return token;
	}
}

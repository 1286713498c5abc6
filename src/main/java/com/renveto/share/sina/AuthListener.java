/*
 * Receives the outcome of Sina SSO authorization and writes it back into the activity. A valid
 * token is saved through SinaSessionStore and followed by a fetch of the account name.
 * Cancellation and invalid tokens show toasts, while SDK exceptions are only logged.
 */
package com.renveto.share.sina;

import android.os.Bundle;
import android.text.TextUtils;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;

import x.jseven.util.LogUtils;

class AuthListener implements com.sina.weibo.sdk.auth.WeiboAuthListener {

	final Share2SinaWeiboActivity activity;
	
	AuthListener(Share2SinaWeiboActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel() {
		activity.showToast("授权取消");
	}

	@Override
	public void onComplete(Bundle values) {
		// The parsed token replaces the activity's session even when it is invalid.
		activity.session = Oauth2AccessToken.parseAccessToken(values);
		if (activity.session.isSessionValid()) {
			SinaSessionStore.saveSession(activity, activity.session);
			activity.loadUserInfo();
			activity.showToast("授权成功");
		} else {
			// An invalid token may still come with an authorization code, which is appended to the
			// failure toast.
			String code = values.getString("code");
			String message = "授权失败";
			if (!TextUtils.isEmpty(code)) {
				message = message + "\nObtained the code: " + code;
			}
			activity.showToast(message);
		}
	}

	@Override
	public void onWeiboException(WeiboException e) {
		LogUtils.error(e.getMessage());
	}
	
}

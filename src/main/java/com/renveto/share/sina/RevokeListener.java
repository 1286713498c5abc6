/*
 * Handles the reply to a Sina token revoke request; a request error only shows a failure toast.
 */
package com.renveto.share.sina;

import android.text.TextUtils;

import com.sina.weibo.sdk.exception.WeiboException;

import org.json.JSONException;
import org.json.JSONObject;

class RevokeListener implements com.sina.weibo.sdk.net.RequestListener {

	final Share2SinaWeiboActivity activity;
	
	RevokeListener(Share2SinaWeiboActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onWeiboException(WeiboException e) {
		activity.showToast("注销失败");
	}

	@Override
	public void onComplete(String response) {
		// Only a JSON reply whose result field reads true, in any letter case, clears the stored
		// session, nulls the activity's session and reloads user info, which returns the title bar
		// to the bind prompt. Other replies and empty ones change nothing, and a parse error is
		// only printed.
		if (!TextUtils.isEmpty(response)) {
			try {
				JSONObject obj = new JSONObject(response);
				String value = obj.getString("result");
				if ("true".equalsIgnoreCase(value)) {
					SinaSessionStore.clearSession(activity);
					activity.showToast("已注销");
					activity.session = null;
					activity.loadUserInfo();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

}

/*
 * Turns the Sina user-info reply into the account name shown in the title bar.
 */
package com.renveto.share.sina;

import android.text.TextUtils;

import com.sina.weibo.sdk.exception.WeiboException;

import org.json.JSONException;
import org.json.JSONObject;

import x.jseven.util.LogUtils;

class UserInfoListener implements com.sina.weibo.sdk.net.RequestListener {
	
	final Share2SinaWeiboActivity activity;
	
	UserInfoListener(Share2SinaWeiboActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onWeiboException(WeiboException e) {
		LogUtils.error(e.getMessage());
	}

	@Override
	public void onComplete(String response) {
		// An empty reply changes nothing. Unparsable JSON yields null and a missing screen_name
		// yields an empty string, and both make showScreenName restore the bind prompt. Request
		// errors are only logged.
		if (!TextUtils.isEmpty(response)) {
			JSONObject obj;
			try {
				obj = new JSONObject(response);
			} catch (JSONException e) {
				obj = null;
				e.printStackTrace();
			}
			
			String screenname = null;
			if(obj != null){
				screenname = obj.optString("screen_name", "");
			}
			
			activity.showScreenName(screenname);
		}
	}

}

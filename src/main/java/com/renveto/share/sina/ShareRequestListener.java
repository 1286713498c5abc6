/*
 * Reports the result of a Sina post and closes the share screen 1.5 seconds later. A request error
 * is logged and shown, and the screen stays open.
 */
package com.renveto.share.sina;

import android.os.Handler;
import android.text.TextUtils;

import com.sina.weibo.sdk.exception.WeiboException;

import x.jseven.util.LogUtils;

class ShareRequestListener implements com.sina.weibo.sdk.net.RequestListener {
	
	final Share2SinaWeiboActivity activity;
	
	ShareRequestListener(Share2SinaWeiboActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onWeiboException(WeiboException e) {
		LogUtils.error(e.getMessage());
		activity.showToast(e.getMessage());
	}

	@Override
	public void onComplete(String response) {
		if (!TextUtils.isEmpty(response)) {
			// A reply that begins with a created_at key counts as success. Any other non-empty
			// reply is shown raw after the failure toast. An empty reply neither shows a toast nor
			// closes the screen.
			if (response.startsWith("{\"created_at\"")) {
				activity.showToast("微博分享成功");
			} else {
				activity.showToast("分享失败");
				activity.showToast(response);
			}
			new Handler().postDelayed(new FinishRunnable(this), 1500);
		}
	}

}

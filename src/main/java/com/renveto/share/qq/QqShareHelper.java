/*
 * Wraps the Tencent SDK for QQ sharing and starts the Tencent Weibo share screen. initTencent
 * stores the SDK instance in a static field that shareToQq reads, so it must be called first.
 * QqShareListener reports the outcome of shareToQq as toasts.
 */
package com.renveto.share.qq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.tauth.Tencent;
import com.renveto.share.tqq.Share2TTWeiboActivity;

public class QqShareHelper {

	public static Tencent tencent;
	
	/**
	 * The values travel as intent extras under the keys that Share2TTWeiboActivity defines.
	 */
	public static void shareToTencentWeibo(Activity activity, String title, String intro, String url){
		Intent intent = new Intent(activity, Share2TTWeiboActivity.class);
		intent.putExtra(Share2TTWeiboActivity.KEY_TITLE, title);
		intent.putExtra(Share2TTWeiboActivity.KEY_INTRO, intro);
		intent.putExtra(Share2TTWeiboActivity.KEY_URL, url);
		activity.startActivity(intent);
	}
	
	public static void shareToQq(Activity activity, String title, String intro, String thumb, String url, boolean toZone){
		Bundle bundle = new Bundle();
		bundle.putInt("req_type", 1);
		bundle.putString("title", title);
		bundle.putString("summary", intro);
		bundle.putString("targetUrl", url);
		bundle.putString("imageUrl", thumb);
		// cflag is added only when toZone is set; otherwise the bundle carries just the request
		// type and the four page fields.
		if(toZone){
			bundle.putInt("cflag", 1);
		}
		tencent.shareToQQ(activity, bundle, new QqShareListener(activity));
	}
	
	public static void initTencent(Context context, String appId){
		tencent = Tencent.createInstance(appId, context);
	}
	
}

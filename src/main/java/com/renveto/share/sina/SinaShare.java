/*
 * Opens the Sina Weibo share screen, passing title, intro and link as intent extras under that
 * screen's keys. The screen then handles authorization and posting.
 */
package com.renveto.share.sina;

import android.app.Activity;
import android.content.Intent;

public class SinaShare {

	/**
	 * @param uri 网页链接地址
	 */
	public static void launch(Activity activity, String title, String intro, String uri){
		Intent intent = new Intent(activity, Share2SinaWeiboActivity.class);
		intent.putExtra(Share2SinaWeiboActivity.KEY_TITLE, title);
    	intent.putExtra(Share2SinaWeiboActivity.KEY_INTRO, intro);
    	intent.putExtra(Share2SinaWeiboActivity.KEY_URL, uri);
		activity.startActivity(intent);
	}
}

/*
 * On click, posts the edited text followed by a space and the intent's url, so text Hello with url
 * u is posted as "Hello u".
 */
package com.renveto.share.sina;

import android.view.View;

//分享到新浪微博
class ShareClickListener implements View.OnClickListener {

	final Share2SinaWeiboActivity activity;

	ShareClickListener(Share2SinaWeiboActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String introStr = activity.titleEt.getText().toString();
		String text = introStr + " " + activity.url;
		activity.postWeibo(text);
	}
	
}

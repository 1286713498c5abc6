/*
 * Handles clicks on the title bar's right text while no account name is shown; each click starts
 * Sina SSO authorization on the activity.
 */
package com.renveto.share.sina;

import android.view.View;

//开始授权
class AuthClickListener implements View.OnClickListener {
	
	final Share2SinaWeiboActivity activity;
	
	AuthClickListener(Share2SinaWeiboActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.startSsoAuth();
	}
	
}

/*
 * While an account name is shown, opens an action sheet with bind-another-account and log-out
 * items. BindActionListener handles the choice and reaches the activity through this listener's
 * field.
 */
package com.renveto.share.sina;

import android.view.View;

import x.jseven.view.ActionSheet;

class BindClickListener implements View.OnClickListener {
	
	final Share2SinaWeiboActivity activity;
	
	BindClickListener(Share2SinaWeiboActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		ActionSheet.createBuilder(activity, activity.getSupportFragmentManager())
		.setCancelText("取消")
		.setItems("绑定其他账户", "注销当前账户")
		.setCancelableOnTouchOutside(true)
		.setListener(new BindActionListener(this)).show();
	}
	
}

/*
 * Shows the outcome of a QQ share as a short toast on the activity it was built with: cancelled,
 * failed or succeeded. The error and result objects are ignored.
 */
package com.renveto.share.qq;

import android.app.Activity;
import android.widget.Toast;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class QqShareListener implements IUiListener {

	private final Activity activity;
	
	QqShareListener(Activity activity){
		this.activity = activity;
	}
	
	@Override
	public void onCancel() {
		Toast.makeText(activity, "已取消", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onError(UiError e) {
		Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onComplete(Object obj) {
		Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
	}

}

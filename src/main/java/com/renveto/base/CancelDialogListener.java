package com.renveto.base;

import android.view.View;

/**
 * 关闭弹窗事件
 */
class CancelDialogListener implements View.OnClickListener {

	final YYzActivity activity;

	CancelDialogListener(YYzActivity activity) {
		this.activity = activity;
	}

	/**
	 * Dismisses the activity's dialog, the same as CloseDialogListener.
	 */
	@Override
	public void onClick(View v) {
		activity.rewardPopup.dismiss();
	}

}

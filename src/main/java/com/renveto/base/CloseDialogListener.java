/*
 * Click listener that dismisses the rewardPopup of the YYzActivity it was built with.
 */
package com.renveto.base;

import android.view.View;

/**
 * 关闭弹窗事件
 */
class CloseDialogListener implements View.OnClickListener {

	final YYzActivity activity;

	CloseDialogListener(YYzActivity activity) {
		this.activity = activity;
	}

	/**
	 * Dismisses the activity's dialog.
	 */
	@Override
	public void onClick(View v) {
		// The popup is read at click time, not at construction.
		activity.rewardPopup.dismiss();
	}

}

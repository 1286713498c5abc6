package com.renveto.base;

import android.view.View;

/**
 * 隐藏某个View的任务
 */
class HideViewTask implements Runnable {

	final YYzActivity activity;

	HideViewTask(YYzActivity activity) {
		this.activity = activity;
	}

	/**
	 * GONE rather than INVISIBLE, so flakeView also stops taking layout space.
	 */
	@Override
	public void run() {
		activity.flakeView.setVisibility(View.GONE);
	}
}

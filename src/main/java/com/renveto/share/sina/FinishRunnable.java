/*
 * Closes the Sina share activity when run; ShareRequestListener schedules it after showing the
 * post result.
 */
package com.renveto.share.sina;

class FinishRunnable implements Runnable {
	
	final ShareRequestListener listener;
	
	FinishRunnable(ShareRequestListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.activity.finish();
	}
}

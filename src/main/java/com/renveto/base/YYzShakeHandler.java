/*
 * Turns a message whose what is 7 into one shake: it sets YYzActivity.shaking, plays sound 0 at
 * rate 1.2 and schedules YYzResetRunnable. Other message codes are ignored.
 */
package com.renveto.base;

import android.os.Handler;
import android.os.Message;

class YYzShakeHandler extends Handler {
	
	final YYzActivity activity;
	
	YYzShakeHandler(YYzActivity activity){
		this.activity = activity;
	}
	
	/**
	 * Only one shake sound plays at a time; later messages are dropped until YYzResetRunnable clears
	 * shaking after 1500 ms.
	 */
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 7:
			if (!activity.shaking) {
				activity.shaking = true;
				activity.soundPool.play(activity.soundMap.get(0), 1, 1, 0, 0, 1.2f);
				// A new Handler binds to the looper of the thread running handleMessage, so the
				// reset runs on that same thread.
				new Handler().postDelayed(new YYzResetRunnable(this), 1500);
			}
			break;
		}
	}
}

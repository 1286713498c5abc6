package com.renveto.base;

import android.os.Handler;
import android.os.Message;

class SoundHandler extends Handler {
	
	final YYzActivity activity;
	
	SoundHandler(YYzActivity activity){
		this.activity = activity;
	}
	
	/**
	 * Only one shake sound plays at a time; later messages are dropped until SoundResetTask clears
	 * loaded after 1500 ms.
	 */
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 7:
			if (!activity.loaded) {
				activity.loaded = true;
				activity.soundPool.play(activity.soundMap.get(0), 1, 1, 0, 0, 1.2f);
				new Handler().postDelayed(new SoundResetTask(this), 1500);
			}
			break;
		}
	}
}

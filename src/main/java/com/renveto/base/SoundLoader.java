package com.renveto.base;

import java.io.IOException;

class SoundLoader extends Thread {
	
	final YYzActivity activity;
	
	SoundLoader(YYzActivity activity){
		this.activity = activity;
	}
	
	/**
	 * Keys 0 and 1 are the ids YYzShakeHandler and YYzResetRunnable play. If the first open fails, the
	 * second is skipped.
	 */
	public void run() {
		try {
			activity.soundMap.put(0, activity.soundPool.load(activity.getAssets().openFd("sound/shake_sound_male.mp3"), 1));
			activity.soundMap.put(1, activity.soundPool.load(activity.getAssets().openFd("sound/shake_match.mp3"), 1));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}

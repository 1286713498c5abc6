/*
 * Runs once, 1500 ms after YYzShakeHandler plays the shake sound, to end that shake on the
 * handler's YYzActivity.
 */
package com.renveto.base;

class YYzResetRunnable implements Runnable {
	
	final YYzShakeHandler handler;
	
	YYzResetRunnable(YYzShakeHandler handler){
		this.handler = handler;
	}

	/**
	 * After the delay, clears the flag, plays sound 1, then resets the shake.
	 */
	public void run() {
		handler.activity.shaking = false;
		handler.activity.soundPool.play(handler.activity.soundMap.get(1), 1, 1, 0, 0, 1);
		handler.activity.requestShake();
	}
	
}

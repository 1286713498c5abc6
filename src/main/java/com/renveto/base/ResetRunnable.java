/*
 * Ends a shake round in YYYActivity: it clears shaking so later shakes count, plays sound slot 1,
 * then sends the sign request.
 */
package com.renveto.base;

class ResetRunnable implements Runnable {
    final ShakeHandler handler;

    ResetRunnable(ShakeHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.activity.shaking = false;
        handler.activity.soundPool.play(handler.activity.soundMap.get(1), 1, 1, 0, 0, 1f);
        handler.activity.requestShake();
    }
}

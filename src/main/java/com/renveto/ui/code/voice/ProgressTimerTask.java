/*
 * Timer-thread tick every 500 ms that hands the position read to AudioPlayer's handler instead of
 * calling the listener directly.
 */
package com.renveto.ui.code.voice;

import java.util.TimerTask;

class ProgressTimerTask extends TimerTask {
    final AudioPlayer player;

    ProgressTimerTask(AudioPlayer player) {
        this.player = player;
    }

    public void run() {
        this.player.handler.post(new ProgressPostRunnable(this));
    }
}

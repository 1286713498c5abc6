/*
 * Runs on AudioPlayer's handler thread and reports the current position in milliseconds. The catch
 * absorbs a tick that arrives after the player was released and cleared.
 */
package com.renveto.ui.code.voice;

class ProgressPostRunnable implements Runnable {
    final ProgressTimerTask task;

    ProgressPostRunnable(ProgressTimerTask task) {
        this.task = task;
    }

    public void run() {
        try {
            this.task.player.listener.onPosition(this.task.player.mediaPlayer.getCurrentPosition());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

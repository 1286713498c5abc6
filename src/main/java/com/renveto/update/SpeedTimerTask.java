/*
 * Runs each second on the timer thread and reports the bytes received since the previous run as K
 * per second, with two decimals.
 */
package com.renveto.update;

import java.util.TimerTask;

class SpeedTimerTask extends TimerTask {
    final UpdateManager owner;

    SpeedTimerTask(UpdateManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.progressView.setSpeed(owner.speedFormat.format((owner.downloadedBytes - owner.lastDownloadedBytes) / 1024.0));
        owner.lastDownloadedBytes = owner.downloadedBytes;
    }
}

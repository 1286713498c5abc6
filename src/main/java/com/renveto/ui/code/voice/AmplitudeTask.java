/*
 * Timer task run every 50 ms while recording. It reads the recorder's peak amplitude and, when a
 * callback is set, posts the elapsed milliseconds and that amplitude.
 */
package com.renveto.ui.code.voice;

import java.util.TimerTask;

class AmplitudeTask extends TimerTask {
    final VoiceRecorder recorder;

    AmplitudeTask(VoiceRecorder recorder) {
        this.recorder = recorder;
    }

    public void run() {
        // getMaxAmplitude returns the peak since its previous call, so each tick reports the
        // loudest sample of the last interval.
        int amplitude = this.recorder.recorder.getMaxAmplitude();
        if (this.recorder.listener != null) {
            int time = (int) (System.currentTimeMillis() - this.recorder.startTime);
            this.recorder.notifyProgress(time);
            this.recorder.sendAmplitude(amplitude);
        }
    }
}

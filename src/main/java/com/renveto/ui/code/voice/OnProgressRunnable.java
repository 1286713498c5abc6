/*
 * Carries one elapsed-time sample, in milliseconds since recording started, from the amplitude
 * timer to onProgress on the handler's thread.
 */
package com.renveto.ui.code.voice;

class OnProgressRunnable implements Runnable {
    private final int elapsed;
    final VoiceRecorder recorder;

    OnProgressRunnable(VoiceRecorder recorder, int elapsed) {
        this.recorder = recorder;
        this.elapsed = elapsed;
    }

    public void run() {
        recorder.listener.onProgress(this.elapsed);
    }
}

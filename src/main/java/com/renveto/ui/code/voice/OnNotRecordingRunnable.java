/*
 * Posted when stop finds no recorder; calls onNotRecording on the handler's thread.
 */
package com.renveto.ui.code.voice;

class OnNotRecordingRunnable implements Runnable {
    final VoiceRecorder recorder;

    OnNotRecordingRunnable(VoiceRecorder recorder) {
        this.recorder = recorder;
    }

    public void run() {
        recorder.listener.onNotRecording();
    }
}

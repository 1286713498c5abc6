package com.renveto.ui.code.voice;

/**
 * filePath is the absolute path of the recorded file. The listener is read when run.
 */
class OnFinishedRunnable implements Runnable {
    private final String filePath;
    final VoiceRecorder recorder;

    OnFinishedRunnable(VoiceRecorder recorder, String filePath) {
        this.recorder = recorder;
        this.filePath = filePath;
    }

    public void run() {
        recorder.listener.onFinished(this.filePath);
    }
}

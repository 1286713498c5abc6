package com.renveto.ui.code.voice;

/**
 * text is the absolute path of the recorded file. The listener is read when run.
 */
class OnFinishedRunnable implements Runnable {
    private final String text;
    final VoiceRecorder recorder;

    OnFinishedRunnable(VoiceRecorder recorder, String text) {
        this.recorder = recorder;
        this.text = text;
    }

    public void run() {
        recorder.listener.onFinished(this.text);
    }
}

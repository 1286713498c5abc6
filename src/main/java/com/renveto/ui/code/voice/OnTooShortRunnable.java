/*
 * Posted by stop when 500 ms or less passed since recording started; replaces onFinished.
 */
package com.renveto.ui.code.voice;

class OnTooShortRunnable implements Runnable {
    final VoiceRecorder recorder;

    OnTooShortRunnable(VoiceRecorder recorder) {
        this.recorder = recorder;
    }

    public void run() {
        recorder.listener.onTooShort();
    }
}

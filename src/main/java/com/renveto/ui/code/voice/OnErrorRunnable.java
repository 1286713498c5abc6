/*
 * Posted by notifyError; calls the callback's onError on the handler's thread.
 */
package com.renveto.ui.code.voice;

class OnErrorRunnable implements Runnable {
    final VoiceRecorder recorder;

    OnErrorRunnable(VoiceRecorder recorder) {
        this.recorder = recorder;
    }

    public void run() {
        recorder.listener.onError();
    }
}

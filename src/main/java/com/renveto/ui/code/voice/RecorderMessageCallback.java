/*
 * Handler callback on VoiceRecorder's handler thread that turns what-1 messages from sendAmplitude
 * into onAmplitude calls when a callback is set.
 */
package com.renveto.ui.code.voice;

import android.os.Handler;
import android.os.Message;

class RecorderMessageCallback implements Handler.Callback {
    final VoiceRecorder recorder;

    RecorderMessageCallback(VoiceRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1 && recorder.listener != null) {
            recorder.listener.onAmplitude(((Integer) msg.obj));
        }
        // false lets the Handler also run its own handleMessage, which a plain Handler leaves
        // empty.
        return false;
    }
}

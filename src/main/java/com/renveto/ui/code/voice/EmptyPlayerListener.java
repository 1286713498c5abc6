/*
 * No-op PlayerListener, AudioPlayer's default, letting it call back without null checks.
 */
package com.renveto.ui.code.voice;

import android.media.MediaPlayer;

class EmptyPlayerListener implements PlayerListener {

    public void onError() {
    }

    public void onPlaybackEnded(MediaPlayer mp) {
    }

    public void onPosition(int position) {
    }

    public void onStart() {
    }
}

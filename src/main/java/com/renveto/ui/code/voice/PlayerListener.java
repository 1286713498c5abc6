/*
 * Callbacks from AudioPlayer: start, position ticks in milliseconds, failure inside play, and end
 * of playback.
 */
package com.renveto.ui.code.voice;

import android.media.MediaPlayer;

public interface PlayerListener {

    void onError();

    void onPlaybackEnded(MediaPlayer mediaPlayer);

    void onPosition(int position);

    void onStart();
}

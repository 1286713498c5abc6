/*
 * Handles a playback error like completion: it cancels the timer and reports playback ended with
 * the failing player. It then resets, releases and forgets that player.
 */
package com.renveto.ui.code.voice;

import android.media.MediaPlayer;

class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    final AudioPlayer player;

    PlayerErrorListener(AudioPlayer player) {
        this.player = player;
    }

    public boolean onError(MediaPlayer mp, int what, int extra) {
        try {
            this.player.timer.cancel();
            this.player.listener.onPlaybackEnded(mp);
            this.player.mediaPlayer.reset();
            this.player.mediaPlayer.release();
            this.player.mediaPlayer = null;
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        // Returning false reports the error to MediaPlayer as not handled.
        return false;
    }
}

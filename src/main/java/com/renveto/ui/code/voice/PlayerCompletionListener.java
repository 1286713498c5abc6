/*
 * Handles the natural end of playback. It stops the position timer, tells the listener playback
 * ended, then resets and releases the player and clears AudioPlayer's reference.
 */
package com.renveto.ui.code.voice;

import android.media.MediaPlayer;

class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    final AudioPlayer player;

    PlayerCompletionListener(AudioPlayer player) {
        this.player = player;
    }

    public void onCompletion(MediaPlayer mp) {
        try {
            // Cancelled first so no new tick is scheduled against a player about to be released.
            this.player.timer.cancel();
            this.player.listener.onPlaybackEnded(mp);
            this.player.mediaPlayer.reset();
            this.player.mediaPlayer.release();
            this.player.mediaPlayer = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

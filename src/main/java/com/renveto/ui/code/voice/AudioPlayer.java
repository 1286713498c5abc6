/*
 * Plays one audio file at a time through MediaPlayer and reports to a PlayerListener. play builds,
 * prepares and starts a player, then a Timer ticks every 500 ms to post the position onto the
 * Handler's thread. Completion, error and stop each cancel the timer, report playback ended and
 * release the player. The Handler binds to the Looper of the thread that constructs the
 * AudioPlayer, so position callbacks run there.
 */
package com.renveto.ui.code.voice;

import android.media.MediaPlayer;
import android.os.Handler;

import java.util.Timer;

public class AudioPlayer {

    /**
     * Starts as a no-op listener, so play and stop can call back before setListener is used.
     */
    PlayerListener listener = new EmptyPlayerListener();
    MediaPlayer mediaPlayer;
    Timer timer = new Timer();
    Handler handler = new Handler();

    public void stop() {
        try {
            if (this.timer != null) {
                this.timer.cancel();
            }
            if (this.mediaPlayer != null) {
                this.mediaPlayer.reset();
                this.mediaPlayer.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs in finally, so the listener hears of the end even when no player exists or
            // release threw.
            this.listener.onPlaybackEnded(this.mediaPlayer);
            this.mediaPlayer = null;
        }
    }

    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    public void play(String path) {
        try {
            // The previous timer, or the one made with the player, stops before a new one starts.
            this.timer.cancel();
            this.mediaPlayer = new MediaPlayer();
            this.mediaPlayer.setOnErrorListener(new PlayerErrorListener(this));
            this.mediaPlayer.setOnCompletionListener(new PlayerCompletionListener(this));
            this.mediaPlayer.setLooping(false);
            this.mediaPlayer.setDataSource(path);
            // Synchronous prepare: a bad path or format throws here, so onError is reported and
            // onStart never is.
            this.mediaPlayer.prepare();
            this.mediaPlayer.start();
            this.listener.onStart();
            this.timer = new Timer();
            this.timer.schedule(new ProgressTimerTask(this), 0, 500);
        } catch (Exception e) {
            e.printStackTrace();
            this.listener.onError();
        }
    }
}

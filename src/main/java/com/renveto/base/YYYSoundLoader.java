/*
 * Writes into YYYActivity's soundMap from its own thread, so soundMap and soundPool are touched by
 * a second thread. The stored values are the sample ids that SoundPool.play takes.
 */
package com.renveto.base;

import java.io.IOException;

/**
 * Loads both sounds off the UI thread, slot 0 for the shake and 1 for the match. If an asset fails
 * to open, the rest are skipped and only the stack trace is printed.
 */
class YYYSoundLoader extends Thread {
    final YYYActivity activity;

    YYYSoundLoader(YYYActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // SoundPool.load returns the id at once and decodes in the background, so a play made
            // right after may be silent.
            activity.soundMap.put(0, activity.soundPool.load(
                    activity.getAssets().openFd("sound/shake_sound_male.mp3"), 1));
            activity.soundMap.put(1, activity.soundPool.load(
                    activity.getAssets().openFd("sound/shake_match.mp3"), 1));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

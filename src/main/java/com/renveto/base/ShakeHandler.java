/*
 * Receives message 7 from ShakeListener on the thread it was created on and starts only one shake
 * round at a time.
 */
package com.renveto.base;

import android.os.Handler;
import android.os.Message;

class ShakeHandler extends Handler {
    final YYYActivity activity;

    ShakeHandler(YYYActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 7:
                if (!activity.shaking) {
                    activity.shaking = true;
                    activity.startAnimation();
                    activity.soundPool.play(activity.soundMap.get(0), 1, 1, 0, 0, 1.2f);
                    // The 1500 ms delay matches the animation length; shaking stays true until
                    // ResetRunnable runs, so any shakes in the meantime are dropped.
                    new Handler().postDelayed(new ResetRunnable(this), 1500);
                }
                break;
            default:
                break;
        }
    }
}

/*
 * Drives the resend countdown. Each delayed message either lowers the activity's counter and posts
 * the next tick, or, once the counter is zero, enables resend.
 */
package com.renveto.ui.login.phone;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {

    final PhoneEditCodeActivity activity;

    CountdownHandler(PhoneEditCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity.countdown == 0) {
            activity.enableResend();
        } else {
            activity.countdown--;
            activity.startCountdown();
        }
    }
}

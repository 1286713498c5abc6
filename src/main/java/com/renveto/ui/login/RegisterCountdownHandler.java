/*
 * Drives the registration resend countdown. Each delivered message either re-enables resending
 * once activity.countdown reaches 0, or decrements the count and calls startCountdown for the next
 * step.
 */
package com.renveto.ui.login;

import android.os.Handler;
import android.os.Message;

class RegisterCountdownHandler extends Handler {
    final RegisterActivity activity;

    RegisterCountdownHandler(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        if (activity.countdown == 0) {
            activity.enableResend();
        } else {
            activity.countdown--;
            activity.startCountdown();
        }
    }
}

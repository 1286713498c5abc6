/*
 * Advances FindPWActivity's resend countdown once per delivered message. Above 0 it decrements and
 * schedules the next tick; at 0 it re-enables the resend button and stops.
 */
package com.renveto.ui.login.edit;

import android.os.Handler;
import android.os.Message;

class FindPwCountdownHandler extends Handler {

    final FindPWActivity activity;

    FindPwCountdownHandler(FindPWActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        if (activity.countdown == 0) {
            activity.enableResendButton();
        } else {
            activity.countdown--;
            activity.tickCountdown();
        }
    }

}

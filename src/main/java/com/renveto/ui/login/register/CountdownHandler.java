/*
 * Runs each one-second step of RegisterCodeActivity's resend countdown, decrementing the
 * activity's shared counter.
 */
package com.renveto.ui.login.register;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {
	final RegisterCodeActivity activity;

	CountdownHandler(RegisterCodeActivity registerCodeActivity) {
		activity = registerCodeActivity;
	}

	@Override
    public void handleMessage(Message msg) {
	    // At zero tick is not called, so no further message is posted and the chain ends.
	    if (activity.countdown == 0) {
	    	activity.enableResend();
	    } else {
	    	activity.countdown--;
	    	activity.tick();
	    }
    }
}

/*
 * Turns accelerometer readings into shake events for YYYActivity by sending message 7 to its
 * handler.
 */
package com.renveto.base;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Message;

class ShakeListener implements SensorEventListener {
    final YYYActivity activity;

    ShakeListener(YYYActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {}

    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] values = event.values;

        float x = values[0];
        float y = values[1];
        float z = values[2];
        // Any axis above 15 m/s² counts, well over gravity's roughly 9.8; a reading of (3, 16.2,
        // 9.8) sends a message. Every such reading sends one, and ShakeHandler drops those that
        // arrive during a round.
        float absx = Math.abs(x);
        float absy = Math.abs(y);
        float absz = Math.abs(z);

        // message 7 tells the activity's handler that a shake was detected
        if (absx > 15 || absy > 15 || absz > 15) {
            Message msg = new Message();
            msg.what = 7;
            activity.handler.sendMessage(msg);
        }
    }
}

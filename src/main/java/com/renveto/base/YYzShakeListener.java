package com.renveto.base;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Message;

/**
 * Same detection as ShakeListener, but each axis must exceed 16, so a slightly harder shake is
 * needed. Message 7 goes to YYzActivity's YYzShakeHandler.
 */
class YYzShakeListener implements SensorEventListener {
    final YYzActivity activity;

    YYzShakeListener(YYzActivity activity) {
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
        float absx = Math.abs(x);
        float absy = Math.abs(y);
        float absz = Math.abs(z);

        // message 7 tells the activity's handler that a shake was detected
        if (absx > activity.shakeThreshold || absy > activity.shakeThreshold || absz > activity.shakeThreshold) {
            Message msg = new Message();
            msg.what = 7;
            activity.handler.sendMessage(msg);
        }
    }
}

/*
 * When run, calls setReady(true) on the MainActivity passed in, and holds a reference to that
 * activity until then.
 */
package com.renveto.ui;

/**
 * Posted 3000 ms after MainActivity.onCreate to mark the activity ready.
 */
class ReadyRunnable implements Runnable {

    final MainActivity activity;

    ReadyRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.setReady(true);
    }

}

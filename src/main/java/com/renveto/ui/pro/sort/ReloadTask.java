package com.renveto.ui.pro.sort;

/**
 * Runnable that reloads the host's countries by calling loadCountries(false).
 */
class ReloadTask implements Runnable {
    final MainTabState activity;

    ReloadTask(MainTabState activity) {
        this.activity = activity;
    }

    public void run() {
        activity.loadCountries(false);
    }
}

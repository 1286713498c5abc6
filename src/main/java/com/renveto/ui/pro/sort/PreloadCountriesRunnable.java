/*
 * Posted one second after the fragment starts; false means the request shows no progress dialog.
 */
package com.renveto.ui.pro.sort;

/**
 * Runnable that reloads the host's countries by calling loadCountries(false).
 */
class PreloadCountriesRunnable implements Runnable {
    final SortFragment fragment;

    PreloadCountriesRunnable(SortFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        fragment.loadCountries(false);
    }
}

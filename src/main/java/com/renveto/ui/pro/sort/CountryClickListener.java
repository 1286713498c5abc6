/*
 * Handles a tap on the country control: with no countries loaded yet it calls loadCountries(true)
 * instead of opening the dialog, and otherwise it opens the country dialog at once.
 */
package com.renveto.ui.pro.sort;

import android.view.View;

class CountryClickListener implements View.OnClickListener {
    final SortFragment fragment;

    CountryClickListener(SortFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        if (this.fragment.countries.size() == 0) {
            this.fragment.loadCountries(true);
            return;
        }
        this.fragment.showCountryDialog();
    }
}

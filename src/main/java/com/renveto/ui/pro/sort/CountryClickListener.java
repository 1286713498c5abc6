package com.renveto.ui.pro.sort;

import android.view.View;

class CountryClickListener implements View.OnClickListener {
    final MainTabState activity;

    CountryClickListener(MainTabState activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // With no countries loaded yet, a click fetches them instead of opening the dialog.
        if (this.activity.countries.size() == 0) {
            this.activity.loadCountries(true);
            return;
        }
        this.activity.showCountryDialog();
    }
}

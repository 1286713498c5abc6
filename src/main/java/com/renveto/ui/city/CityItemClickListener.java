/*
 * Handles a tap in the city list by saving the tapped city's name as the selected city and then
 * closing the activity.
 */
package com.renveto.ui.city;

import android.view.View;
import android.widget.AdapterView;

import com.renveto.storage.AppSettings;

class CityItemClickListener implements AdapterView.OnItemClickListener {

    final SelectCityActivity activity;


    CityItemClickListener(SelectCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The position indexes the adapter's rows, so getCity must return the city shown in that
        // row.
        String name = activity.cityAdapter.getCity(position).getName();
        AppSettings.getInstance().setSelectCity(name);
        activity.finish();
    }
}

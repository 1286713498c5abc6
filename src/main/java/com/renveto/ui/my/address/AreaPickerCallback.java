/*
 * Receives the picker's choice and stores it in the editor. The three names, joined with no
 * separator, become the visible text, so names A, B and C show as "ABC". The three ids go into
 * address for validation and submit.
 */
package com.renveto.ui.my.address;

import com.renveto.ui.my.address.region.AreaPickerListener;

class AreaPickerCallback implements AreaPickerListener {
    final AddressEditActivity activity;

    AreaPickerCallback(AddressEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAreaPicked(String provinceName, String cityName, String districtName, String provinceId, String cityId, String districtId) {
        activity.areaView.setText(provinceName + cityName + districtName);
        activity.address.Province = provinceId;
        activity.address.City = cityId;
        activity.address.District = districtId;
    }
}

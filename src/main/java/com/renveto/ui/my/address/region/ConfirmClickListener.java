/*
 * On confirm, reads the name and id at each wheel's current position from the initializer's
 * province, city and district lists. It passes them to the listener if one was given, then
 * dismisses the dialog.
 */
package com.renveto.ui.my.address.region;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
	final AddressInitializer initializer;
	private final AreaPickerListener listener;

	ConfirmClickListener(AddressInitializer addressInitializer, AreaPickerListener listener) {
		initializer = addressInitializer;
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		String province_name = initializer.provinces.get(initializer.provinceWheel.getCurrentItem()).region_name;
		String province_id = initializer.provinces.get(initializer.provinceWheel.getCurrentItem()).region_id;

		// cities and districts are the same lists the wheel adapters show, so a wheel index maps
		// to the entry on screen; for example, a city wheel at 2 reads cities.get(2).
		String city_name = initializer.cities.get(initializer.cityWheel.getCurrentItem()).region_name;
		String city_id = initializer.cities.get(initializer.cityWheel.getCurrentItem()).region_id;

		String district_name = initializer.districts.get(initializer.districtWheel.getCurrentItem()).region_name;
		String district_id = initializer.districts.get(initializer.districtWheel.getCurrentItem()).region_id;

		if (listener != null) {
			listener.onAreaPicked(province_name, city_name, district_name, province_id, city_id, district_id);
		}
		// The dialog closes even when no listener was supplied.
		initializer.dialog.dismiss();
	}
}

/*
 * Refreshes the district wheel whenever the city wheel's value changes. During a scroll it does
 * nothing, and CityScrollListener refreshes once the scroll ends.
 */
package com.renveto.ui.my.address.region;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.OnWheelChangedListener;

class CityChangeListener implements OnWheelChangedListener {
	final AddressInitializer initializer;

	CityChangeListener(AddressInitializer addressInitializer) {
		initializer = addressInitializer;
	}

	@Override
	public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
		if (!initializer.cityScrolling) {
			initializer.updateDistricts();
		}
	}

}

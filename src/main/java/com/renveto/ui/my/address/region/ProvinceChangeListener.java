/*
 * Rebuilds the city and district wheels whenever the province wheel's value changes. During a
 * scroll it does nothing, and ProvinceScrollListener rebuilds once the scroll ends.
 */
package com.renveto.ui.my.address.region;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.OnWheelChangedListener;

class ProvinceChangeListener implements OnWheelChangedListener {
	final AddressInitializer initializer;

	ProvinceChangeListener(AddressInitializer addressInitializer) {
		initializer = addressInitializer;
	}

	@Override
	public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
		if (!initializer.provinceScrolling) {
			initializer.updateCities();
		}
	}

}

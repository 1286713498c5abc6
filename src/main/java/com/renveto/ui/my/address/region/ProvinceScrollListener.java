/*
 * Marks the province wheel as scrolling so change events are ignored. When the scroll finishes it
 * clears the flag and rebuilds the city wheel, and through it the district wheel, once.
 */
package com.renveto.ui.my.address.region;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.OnWheelScrollListener;

class ProvinceScrollListener implements OnWheelScrollListener {
	final AddressInitializer initializer;

	ProvinceScrollListener(AddressInitializer addressInitializer) {
		initializer = addressInitializer;
	}

	@Override
	public void onScrollingStarted(AbstractWheel wheel) {
		initializer.provinceScrolling = true;
	}

	@Override
	public void onScrollingFinished(AbstractWheel wheel) {
		initializer.provinceScrolling = false;
		initializer.updateCities();
	}
}

/*
 * Marks the city wheel as scrolling so that change events are ignored. When the scroll finishes it
 * clears the flag and reloads the district wheel once for the city the wheel landed on.
 */
package com.renveto.ui.my.address.region;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.OnWheelScrollListener;

class CityScrollListener implements OnWheelScrollListener {
	final AddressInitializer initializer;

	CityScrollListener(AddressInitializer addressInitializer) {
		initializer = addressInitializer;
	}

	@Override
	public void onScrollingStarted(AbstractWheel wheel) {
		initializer.cityScrolling = true;
	}

	@Override
	public void onScrollingFinished(AbstractWheel wheel) {
		initializer.cityScrolling = false;
		initializer.updateDistricts();
	}
}

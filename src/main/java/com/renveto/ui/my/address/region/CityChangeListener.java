package com.renveto.ui.my.address.region;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.OnWheelChangedListener;

class CityChangeListener implements OnWheelChangedListener {
	final AddressInitializer outer;

	CityChangeListener(AddressInitializer addressInitializer) {
		outer = addressInitializer;
	}

	@Override
	public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
		// Skipped during a drag; CityScrollListener updates the districts once the drag ends.
		if (!outer.cityScrolling) {
			outer.updateDistricts();
		}
	}

}

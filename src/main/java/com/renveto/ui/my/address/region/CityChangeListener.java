package com.renveto.ui.my.address.region;

import antistatic.spinnerwheel.AbstractWheel;

class CityChangeListener implements antistatic.spinnerwheel.f {
	final AddressInitializer outer;

	CityChangeListener(AddressInitializer addressInitializer) {
		outer = addressInitializer;
	}

	@Override
	public void a(AbstractWheel wheel, int oldValue, int newValue) {
		// Skipped during a drag; CityScrollListener updates the districts once the drag ends.
		if (!outer.cityScrolling) {
			outer.updateDistricts();
		}
	}

}

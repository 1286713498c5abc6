package com.renveto.ui.my.address.region;

import antistatic.spinnerwheel.AbstractWheel;

class CityScrollListener implements antistatic.spinnerwheel.h {
	final AddressInitializer outer;

	CityScrollListener(AddressInitializer addressInitializer) {
		outer = addressInitializer;
	}

	@Override
	public void a(AbstractWheel wheel) {
		// Blocks per-item district updates while the city wheel is dragged.
		outer.cityScrolling = true;
	}

	@Override
	public void b(AbstractWheel wheel) {
		outer.cityScrolling = false;
		// One update after the drag settles.
		outer.updateDistricts();
	}
}

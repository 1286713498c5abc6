package com.renveto.ui.my.address.region;

import antistatic.spinnerwheel.AbstractWheel;

class ProvinceScrollListener implements antistatic.spinnerwheel.h {
	final AddressInitializer outer;

	ProvinceScrollListener(AddressInitializer addressInitializer) {
		outer = addressInitializer;
	}

	@Override
	public void a(AbstractWheel wheel) {
		// Blocks per-item city updates while the province wheel is dragged.
		outer.provinceScrolling = true;
	}

	@Override
	public void b(AbstractWheel wheel) {
		outer.provinceScrolling = false;
		// One update after the drag settles.
		outer.updateCities();
	}
}

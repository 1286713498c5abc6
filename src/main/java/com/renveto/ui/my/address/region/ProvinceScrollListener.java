package com.renveto.ui.my.address.region;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.OnWheelScrollListener;

class ProvinceScrollListener implements OnWheelScrollListener {
	final AddressInitializer outer;

	ProvinceScrollListener(AddressInitializer addressInitializer) {
		outer = addressInitializer;
	}

	@Override
	public void onScrollingStarted(AbstractWheel wheel) {
		// Blocks per-item city updates while the province wheel is dragged.
		outer.provinceScrolling = true;
	}

	@Override
	public void onScrollingFinished(AbstractWheel wheel) {
		outer.provinceScrolling = false;
		// One update after the drag settles.
		outer.updateCities();
	}
}

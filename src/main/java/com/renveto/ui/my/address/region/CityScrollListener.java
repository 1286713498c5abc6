package com.renveto.ui.my.address.region;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.OnWheelScrollListener;

class CityScrollListener implements OnWheelScrollListener {
	final AddressInitializer outer;

	CityScrollListener(AddressInitializer addressInitializer) {
		outer = addressInitializer;
	}

	@Override
	public void onScrollingStarted(AbstractWheel wheel) {
		// Blocks per-item district updates while the city wheel is dragged.
		outer.cityScrolling = true;
	}

	@Override
	public void onScrollingFinished(AbstractWheel wheel) {
		outer.cityScrolling = false;
		// One update after the drag settles.
		outer.updateDistricts();
	}
}

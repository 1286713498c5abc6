package com.renveto.ui.my.address.region;

import android.view.View;

/**
 * Closes the picker without notifying the listener.
 */
class CancelClickListener implements View.OnClickListener {
	final AddressInitializer outer;

	CancelClickListener(AddressInitializer addressInitializer) {
		outer = addressInitializer;
	}

	@Override
	public void onClick(View v) {
		outer.dialog.dismiss();
	}
}

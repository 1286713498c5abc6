/*
 * When cancel is tapped, dismisses the picker dialog held by the shared AddressInitializer without
 * reporting a choice.
 */
package com.renveto.ui.my.address.region;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final AddressInitializer initializer;

	CancelClickListener(AddressInitializer addressInitializer) {
		initializer = addressInitializer;
	}

	@Override
	public void onClick(View v) {
		initializer.dialog.dismiss();
	}
}

/*
 * Opens the address list in select mode when tapped and passes a listener that applies the chosen
 * address to the tasting checkout activity.
 */
package com.renveto.ui.cart;

import android.view.View;

import com.renveto.ui.my.address.AddressActivity;

/**
 * select delivery address
 *
 */
class TastingCheckAddressClickListener implements View.OnClickListener {
	final TastingCheckActivity activity;

	TastingCheckAddressClickListener(TastingCheckActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The listener keeps a reference to this object so it can reach the activity later.
		AddressActivity.startForSelect(this.activity.context, new TastingCheckAddressSelectListener(this));
	}
}

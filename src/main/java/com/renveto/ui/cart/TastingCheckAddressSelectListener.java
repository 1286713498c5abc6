/*
 * Receives the address chosen on the address screen and applies it to the owning tasting checkout
 * activity.
 */
package com.renveto.ui.cart;

import com.renveto.bean.Address;

class TastingCheckAddressSelectListener implements com.renveto.ui.my.address.AddressSelectListener {
	final TastingCheckAddressClickListener owner;

	TastingCheckAddressSelectListener(TastingCheckAddressClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onAddressSelected(Address address) {
        owner.activity.applyAddress(address);
	}

}

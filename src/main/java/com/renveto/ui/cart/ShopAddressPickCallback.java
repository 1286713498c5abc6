/*
 * Stores the pickup point chosen in the store address picker as pickupAddress on the confirmation
 * activity, then redraws the address area.
 */
package com.renveto.ui.cart;

import com.renveto.bean.Address;
import com.renveto.ui.my.address.AddressSelectListener;

/**
 * 选择店铺自提地址
 */
class ShopAddressPickCallback implements AddressSelectListener {

	final AddressClickListener addressListener;

	ShopAddressPickCallback(AddressClickListener addressClickListener) {
		this.addressListener = addressClickListener;
	}

	@Override
	public void onAddressSelected(Address address) {
		addressListener.activity.pickupAddress = address;
		addressListener.activity.showPickupAddress();
	}
}

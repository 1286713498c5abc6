/*
 * Stores the delivery address picked in the address list on the confirmation activity, then
 * redraws the address area from it.
 */
package com.renveto.ui.cart;

import com.renveto.bean.Address;
import com.renveto.ui.my.address.AddressSelectListener;

/**
 * 选择收货地址
 */
class AddressPickCallback implements AddressSelectListener {

	final AddressClickListener addressListener;

	AddressPickCallback(AddressClickListener addressClickListener) {
		this.addressListener = addressClickListener;
	}

	@Override
	public void onAddressSelected(Address address) {
		addressListener.activity.deliveryAddress = address;
		addressListener.activity.showDeliveryAddress();
	}
}

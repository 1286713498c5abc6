/*
 * Opens the matching address picker from the order confirmation screen: store pickup points when
 * the pickup box is checked, otherwise delivery addresses.
 */
package com.renveto.ui.cart;

import android.view.View;

import com.renveto.ui.my.address.AddressActivity;
import com.renveto.ui.my.address.ShopAddressActivity;

/**
 * 选择地址
 */
class AddressClickListener implements android.view.View.OnClickListener {

	final PayCheckActivity activity;

	AddressClickListener(PayCheckActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Pickup needs the StoreId of the first shop in shopList, so that list must not be empty.
		if (activity.shopAddressCb.isChecked())//店铺自提
			ShopAddressActivity.startForSelect(activity.context,
					CartFragment.shopList.get(0).StoreId,
					new ShopAddressPickCallback(this));
		else //收货地址
			AddressActivity.startForSelect(activity.context,
					new AddressPickCallback(this));
	}
}

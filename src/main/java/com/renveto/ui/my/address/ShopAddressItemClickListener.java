/*
 * On a row tap, passes the address at that position to ShopAddressActivity's static selectListener
 * if one is set, then closes the activity.
 */
package com.renveto.ui.my.address;

import android.view.View;
import android.widget.AdapterView;

class ShopAddressItemClickListener implements AdapterView.OnItemClickListener {
	final ShopAddressActivity activity;

	ShopAddressItemClickListener(ShopAddressActivity shopAddressActivity) {
		activity = shopAddressActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (ShopAddressActivity.selectListener != null) {
			ShopAddressActivity.selectListener.onAddressSelected(activity.addresses.get(position));
		}
		// The activity finishes even when no listener is registered.
		activity.finish();
	}
}

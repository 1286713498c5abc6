/*
 * Opens the phone dialer with the loaded shop's number when the call icon is tapped.
 */
package com.renveto.ui.pro.shop;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import x.jseven.util.StringUtils;

class CallClickListener implements View.OnClickListener {
	final ShopDetailActivity2 activity;

	CallClickListener(ShopDetailActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// An empty or missing number does nothing, so no dialer is opened.
		if (StringUtils.isNotEmpty(activity.shop.Telephone)) {
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.shop.Telephone));
			activity.startActivity(intent);
		}
	}
}

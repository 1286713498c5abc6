/*
 * Loads the user's address list at checkout and selects one as the delivery address, then
 * refreshes the activity's address view. A list entry with IsDefault "1" is preferred, the first
 * entry is used when none is marked, and an empty list or an error status clears the address.
 */
package com.renveto.ui.cart;

import android.content.Context;

import com.google.gson.Gson;
import com.renveto.api.ApiResponseHandler;
import com.renveto.bean.Address;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * if access address callback
 *
 */
class PayCheckAddressCallback extends ApiResponseHandler {
	final PayCheckActivity activity;

	PayCheckAddressCallback(PayCheckActivity activity, Context mContext,
			String listKey) {
		super(mContext, listKey);
		this.activity = activity;
	}

	@Override
	public void onResult(JSONObject response, String status, String code,
			JSONArray data) {
		super.onResult(response, status, code, data);
		if ("0".equals(status)) {
			if (data.length() > 0) {
				boolean hasDefault = false;
				// Every entry marked as default is applied in turn, so if several are marked, the
				// last one stays selected.
				for (int i = 0; i < data.length(); i++) {
					Address rs = new Gson().fromJson(
							data.optJSONObject(i).toString(), Address.class);
					if ("1".equals(rs.IsDefault)) {
						hasDefault = true;
						activity.deliveryAddress = rs;
						activity.showDeliveryAddress();
					}
				}
				// Example: three addresses with none marked default, so data[0] becomes the
				// delivery address.
				if (!hasDefault) {
					Address rs = new Gson().fromJson(
							data.optJSONObject(0).toString(), Address.class);
					activity.deliveryAddress = rs;
					activity.showDeliveryAddress();
				}
			} else {
                activity.deliveryAddress = null;
                activity.showDeliveryAddress();
            }
		} else {
            // A non-zero status clears the address the same way an empty list does.
            activity.deliveryAddress = null;
            activity.showDeliveryAddress();
		}

	}
}

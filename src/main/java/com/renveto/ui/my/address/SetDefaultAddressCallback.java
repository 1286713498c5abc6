/*
 * On status "0" reloads the address list without the loading screen, so every row's default marker
 * comes from the server again. Other statuses change nothing here.
 */
package com.renveto.ui.my.address;

import android.content.Context;

import com.renveto.api.ApiResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

class SetDefaultAddressCallback extends ApiResponseHandler {
    final AddressActivity activity;

    SetDefaultAddressCallback(AddressActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResult(JSONObject jo, String status, String info, JSONArray data) {
        super.onResult(jo, status, info, data);
        if ("0".equals(status)) {
            activity.loadAddresses(false);
        }
    }
}

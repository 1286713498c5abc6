/*
 * Handles the address list reply. Status "0" replaces the activity's addresses with the parsed
 * array and shows either the list or the empty view; any other status shows the server's info text
 * in the empty view.
 */
package com.renveto.ui.my.address;

import android.content.Context;

import com.google.gson.Gson;
import com.renveto.api.ApiResponseHandler;
import com.renveto.bean.Address;

import org.json.JSONArray;
import org.json.JSONObject;

class AddressListCallback extends ApiResponseHandler {
    final AddressActivity activity;

    AddressListCallback(AddressActivity activity, Context context, String listKey) {
        super(context, listKey);
        this.activity = activity;
    }

    @Override
    public void onResult(JSONObject jo, String status, String info, JSONArray data) {
        super.onResult(jo, status, info, data);
        if ("0".equals(status)) {
            activity.addresses.clear();
            for (int i = 0; i < data.length(); i = i + 1) {
                // Gson maps the element's fields onto Address by field name.
                Address address = new Gson().fromJson(data.optJSONObject(i).toString(), Address.class);
                activity.addresses.add(address);
            }
            // showAddresses ends in the empty state, so the next lines decide what is visible: an
            // empty array keeps the empty view with its own text, and anything else shows the
            // list.
            activity.showAddresses();
            if (data.length() == 0) activity.emptyLayout.setEmptyText("还没有收获地址").showEmpty();
            else
                activity.emptyLayout.showContent();
        } else {
            activity.emptyLayout.setEmptyText(info).showEmpty();
        }
    }
}

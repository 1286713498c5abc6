/*
 * Handles the delete reply. The server's message is shown whatever the status. On status "0", the
 * row at the position captured when the request was sent is removed and the adapter refreshed.
 */
package com.renveto.ui.my.address;

import android.content.Context;

import com.renveto.api.ApiResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

import x.jseven.util.DialogUtils;

class DeleteAddressCallback extends ApiResponseHandler {
    final AddressActivity activity;
    private final int position;

    DeleteAddressCallback(AddressActivity activity, Context context, int position) {
        super(context);
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onResult(JSONObject jo, String status, String info, JSONArray data) {
        super.onResult(jo, status, info, data);
        DialogUtils.showMessageDialog(activity.context, info);
        if ("0".equals(status)) {
            activity.addresses.remove(position);
            activity.adapter.notifyDataSetChanged();
        }
    }
}

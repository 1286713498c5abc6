/*
 * Shows the server's reply text in a confirmation dialog and passes the status on, so the editor
 * closes only after the user confirms a successful save.
 */
package com.renveto.ui.my.address;

import android.content.Context;

import com.renveto.api.ApiResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

import x.jseven.util.DialogUtils;

// 保存数据回调
class SaveAddressCallback extends ApiResponseHandler {
    final AddressEditActivity activity;

    SaveAddressCallback(AddressEditActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResult(JSONObject jo, String status, String info, JSONArray data) {
        DialogUtils.showConfirmDialog(activity.context, info, new SaveResultCallback(this, status));
    }
}

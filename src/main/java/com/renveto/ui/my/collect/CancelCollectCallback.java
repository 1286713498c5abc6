/*
 * Handles the reply to a request that cancels one favourite store. Error code "0" shows a success
 * toast, removes the row at the stored position from the fragment's stores list and refreshes the
 * adapter. Any other code shows the server's reason as a toast, and the list is left as it was.
 */
package com.renveto.ui.my.collect;

import android.content.Context;

import com.renveto.api.ApiResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

class CancelCollectCallback extends ApiResponseHandler {
    final CollectStoreFragment fragment;
    private final int position;

    CancelCollectCallback(CollectStoreFragment fragment, Context context,
                          int position) {
        super(context);
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onResult(JSONObject response, String error_code, String reason,
                         JSONArray result) {
        super.onResult(response, error_code, reason, result);
        if ("0".equals(error_code)) {
            fragment.showToast("取消收藏成功");
            fragment.stores.remove(position);
            fragment.refreshAdapter();
        } else
            fragment.showToast(reason);
    }

}

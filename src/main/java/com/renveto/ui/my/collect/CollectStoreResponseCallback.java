/*
 * Turns one page of collected stores from the server into CollectStore entries on the fragment and
 * updates its list and empty state. fragment.page, as last set by loadStores, decides replace
 * versus append. onFinish ends any pull indicator on both success and failure.
 */
package com.renveto.ui.my.collect;

import android.content.Context;

import com.google.gson.Gson;
import com.renveto.api.ApiResponseHandler;
import com.renveto.bean.CollectStore;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

class CollectStoreResponseCallback extends ApiResponseHandler {
    final CollectStoreFragment fragment;

    CollectStoreResponseCallback(CollectStoreFragment fragment, Context context, String listKey) {
        super(context, listKey);
        this.fragment = fragment;
    }

    @Override
    public void onResult(JSONObject response, String error_code, String message, JSONArray data) {
        if ("0".equals(error_code)) {
            // Page 1 replaces the list and later pages append: reloading after two pages drops 40
            // entries before adding the new ones.
            if (fragment.page == 1) {
                fragment.stores.clear();
            }
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // Each element is turned back into JSON text so Gson can map it onto CollectStore.
                CollectStore item = gson.fromJson(data.optJSONObject(i).toString(), CollectStore.class);
                fragment.stores.add(item);
            }
            fragment.refreshAdapter();
            if (fragment.page == 1) {
                if (data.length() == 0) {
                    fragment.emptyLayout.showEmpty();
                } else {
                    fragment.emptyLayout.showContent();
                }
            } else if (data.length() == 0) {
                fragment.showToast("没有更多数据");
            }
        } else {
            // The server message replaces the empty text and stays in place for later empty
            // states. A later page that failed is asked for again on the next pull-up.
            if (fragment.page > 1) fragment.page--;
            fragment.emptyLayout.setEmptyText(message).showEmpty();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
        super.onFailure(statusCode, headers, body, error);
        // A transport failure also steps back: a failed page 3 returns to 2, so the next pull-up
        // asks for 3 again.
        if (fragment.page > 1) fragment.page--;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        fragment.finishRefresh();
    }
}

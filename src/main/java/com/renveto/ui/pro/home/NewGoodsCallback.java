/*
 * Handles the goods-list response for NewActivity. On status "0" it parses each entry into Goods,
 * adds them to the activity's list, refreshes it and switches the empty layout; on any other
 * status or a failure it steps page back. The activity's page field is shared state, read and
 * possibly decremented here. onFinish ends the refresh through finishRefresh.
 */
package com.renveto.ui.pro.home;

import android.content.Context;

import com.google.gson.Gson;
import com.renveto.api.ApiResponseHandler;
import com.renveto.bean.Goods;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

class NewGoodsCallback extends ApiResponseHandler {
    final NewActivity activity;

    NewGoodsCallback(NewActivity activity, Context context,
                     String listKey) {
        super(context, listKey);
        this.activity = activity;
    }

    @Override
    public void onResult(JSONObject json, String status, String msg, JSONArray array) {
        super.onResult(json, status, msg, array);
        // Status "0" means success; any other status shows the message as the empty-state text.
        if ("0".equals(status)) {
            // Page 1 is a full reload, so old items are dropped; later pages append.
            if (activity.page == 1) {
                activity.goodsList.clear();
            }
            Gson gson = new Gson();
            for (int i = 0; i < array.length(); i++) {
                // Each entry must be a JSON object, because optJSONObject returns null for
                // anything else before toString is called.
                Goods goods = gson.fromJson(array.optJSONObject(i).toString(), Goods.class);
                activity.goodsList.add(goods);
            }
            activity.refreshGoodsList();
            if (activity.page == 1) {
                // Empty-state choice uses only this response; with zero items on page 1 the list
                // is empty.
                if (array.length() == 0) {
                    activity.emptyLayout.showEmpty();
                } else {
                    activity.emptyLayout.showContent();
                }
            } else {
                // An empty later page leaves the list unchanged and only shows a toast.
                if (array.length() == 0) {
                    activity.showToast("没有更多数据");
                }
            }
        } else {
            // A later page that failed is asked for again on the next pull-up.
            if (activity.page > 1) activity.page--;
            activity.emptyLayout.setEmptyText(msg).showEmpty();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
        super.onFailure(statusCode, headers, body, error);
        // If loading page 3 fails, page drops back to 2 so the next pull-up asks for 3 again; page
        // 1 stays at 1.
        if (activity.page > 1) activity.page--;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.finishRefresh();
    }

}

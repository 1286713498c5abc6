/*
 * Loads sale goods into SaleActivity page by page. A status "0" result is parsed entry by entry
 * into Goods and appended, with page 1 clearing the list first; then the list is refreshed and the
 * empty layout chosen. A non-"0" status or a failure decrements page when above 1. onFinish calls
 * finishRefresh to stop the pull animation.
 */
package com.renveto.ui.pro.home;

import android.content.Context;

import com.google.gson.Gson;
import com.renveto.api.ApiResponseHandler;
import com.renveto.bean.Goods;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 加载商品信息
 */
class SaleGoodsCallback extends ApiResponseHandler {
    final SaleActivity activity;

    SaleGoodsCallback(SaleActivity activity, Context context,
                              String listKey) {
        super(context, listKey);
        this.activity = activity;
    }

    @Override
    public void onResult(JSONObject json, String status, String msg,
                            JSONArray array) {
        super.onResult(json, status, msg, array);
        // Status "0" means success; otherwise the message becomes the empty-state message.
        if ("0".equals(status)) {
            // A pull-down reload sends page 1, so previous items are discarded here.
            if (activity.page == 1) {
                activity.goodsList.clear();
            }
            Gson gson = new Gson();
            for (int i = 0; i < array.length(); i++) {
                // Gson reparses each element's string form; a non-object element gives null from
                // optJSONObject.
                Goods goods = gson.fromJson(array
                        .optJSONObject(i).toString(), Goods.class);
                activity.goodsList.add(goods);
            }
            activity.refreshGoodsList();
            if (activity.page == 1) {
                // Only page 1 decides between empty and content views.
                if (array.length() == 0) {
                    activity.emptyLayout.showEmpty();
                }else{
                    activity.emptyLayout.showContent();
                }
            } else {
                // Zero items on page 2 or later means the end of the list.
                if (array.length() == 0) {
                    activity.showToast("暂无更多的商品");
                }
            }
        }else{
            // A later page that failed is asked for again on the next pull-up.
            if (activity.page > 1) activity.page--;
            activity.emptyLayout.setEmptyText(msg).showEmpty();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
        super.onFailure(statusCode, headers, body, error);
        // With page 4 failing, page becomes 3, so the next pull-up requests 4 again.
        if (activity.page > 1) activity.page--;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.finishRefresh();
    }
}

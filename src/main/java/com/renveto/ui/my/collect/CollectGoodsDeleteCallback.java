/*
 * Handles the server reply to the delete request sent by CollectGoodsFragment.deleteGoods, and
 * removes the item locally only on success.
 */
package com.renveto.ui.my.collect;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import com.renveto.api.ApiResponseHandler;

class CollectGoodsDeleteCallback extends ApiResponseHandler {
    final CollectGoodsFragment fragment;
    private final int position;

    CollectGoodsDeleteCallback(CollectGoodsFragment fragment, Context context, int position) {
        super(context);
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onResult(JSONObject response, String error_code, String message, JSONArray data) {
        super.onResult(response, error_code, message, data);
        // Code "0" means success; position is the goods index fixed when the request was sent. Any
        // other code shows the server message and keeps the item.
        if ("0".equals(error_code)) {
            fragment.showToast("取消收藏成功");
            fragment.goods.remove(position);
            fragment.refreshAdapter();
        } else {
            fragment.showToast(message);
        }
    }
}

package com.renveto.ui.my.collect;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import com.renveto.api.ApiResponseHandler;

/**
 * Removes the collected goods at position, but only after the server returns "0".
 */
class CollectGoodsDeleteCallback extends ApiResponseHandler {
    final CollectGoodsFragment outer;
    private final int position;

    CollectGoodsDeleteCallback(CollectGoodsFragment outer, Context context, int position) {
        super(context);
        this.outer = outer;
        this.position = position;
    }

    @Override
    public void onResult(JSONObject response, String error_code, String message, JSONArray data) {
        // Unlike the list callbacks, this one runs the base handling first.
        super.onResult(response, error_code, message, data);
        if ("0".equals(error_code)) {
            outer.showToast("取消收藏成功");
            // Removal is by index, so position must still match the row that was confirmed.
            outer.goods.remove(position);
            outer.refreshAdapter();
        } else {
            outer.showToast(message);
        }
    }
}

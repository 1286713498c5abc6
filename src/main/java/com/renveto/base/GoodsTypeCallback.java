/*
 * Handles the category list reply. After the base handler's processing, it reads the "List" array
 * from the root object and passes it to BaseActivity.saveCategories, which caches it when it is
 * non-empty.
 */
package com.renveto.base;

import android.content.Context;

import com.google.gson.Gson;
import com.renveto.api.ApiResponseHandler;
import com.renveto.bean.GoodsType;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class GoodsTypeCallback extends ApiResponseHandler {
    final BaseActivity activity;

    GoodsTypeCallback(BaseActivity activity, Context context, boolean isShowErrorInfo) {
        super(context, isShowErrorInfo);
        this.activity = activity;
    }

    @Override
    public void onResult(JSONObject root, String status, String message, JSONArray jsonList) {
        super.onResult(root, status, message, jsonList);
        ArrayList<GoodsType> goodsTypeList = new ArrayList<GoodsType>();
        // The array comes from the root object, not from the jsonList argument.
        JSONArray categoryArray = root.optJSONArray("List");
        // Only status "0" builds GoodsType beans; the cache write below runs for any status.
        if ("0".equals(status)) {
            goodsTypeList.clear();
            int listSize = categoryArray.length();
            for (int index = 0; index < listSize; index++) {
                JSONObject obj = categoryArray.optJSONObject(index);
                Gson gson = new Gson();
                GoodsType bean = gson.fromJson(obj.toString(), GoodsType.class);
                goodsTypeList.add(bean);
            }
        }
        activity.saveCategories(categoryArray);
    }

}

package com.renveto.ui.pro.sort;

import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.renveto.api.ApiResponseHandler;
import com.renveto.base.BaseActivity;
import com.renveto.bean.GoodsType;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fills the host's category list from the "List" array of a category response, then selects the
 * first category.
 */
class GoodsTypeCallback extends ApiResponseHandler {

    final MainTabState activity;

    GoodsTypeCallback(MainTabState activity, Context context, boolean status) {
        super(context, status);
        this.activity = activity;
    }

    @Override
    public void onResult(JSONObject jsonObject, String code, String message,
                         JSONArray detailJson) {
        super.onResult(jsonObject, code, message, detailJson);

        Gson gson = new Gson();
        JSONArray jsonArray = jsonObject.optJSONArray("List");

        // Only code "0" replaces the categories; any other code leaves the current list and
        // selection as they were.
        if ("0".equals(code)) {
            activity.goodsTypes.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                activity.goodsTypes.add(gson.fromJson(jsonArray.optJSONObject(i).toString(), GoodsType.class));
            }
            activity.leftProgressBar.setVisibility(View.GONE);
            activity.refreshLeftList();
            MainTabState.selectLeftItem(activity, 0);
        }

        ((BaseActivity)activity.getActivity()).saveCategories(jsonArray);
    }
}

/*
 * Fills SortFragment's goodsTypes from the List array of the response, then hides the left
 * progress bar, redraws the left list and selects its first row. The same array is then handed to
 * the host BaseActivity's saveCategories.
 */
package com.renveto.ui.pro.sort;

import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.renveto.api.ApiResponseHandler;
import com.renveto.base.BaseActivity;
import com.renveto.bean.GoodsType;

import org.json.JSONArray;
import org.json.JSONObject;

class GoodsTypeCallback extends ApiResponseHandler {

    final SortFragment fragment;

    GoodsTypeCallback(SortFragment fragment, Context context, boolean showLoading) {
        super(context, showLoading);
        this.fragment = fragment;
    }

    @Override
    public void onResult(JSONObject jsonObject, String code, String message,
                         JSONArray detailJson) {
        super.onResult(jsonObject, code, message, detailJson);

        Gson gson = new Gson();
        JSONArray jsonArray = jsonObject.optJSONArray("List");

        // saveCategories below runs whatever the code is; the host activity must be a
        // BaseActivity, or the cast throws ClassCastException.
        if ("0".equals(code)) {
            fragment.goodsTypes.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                fragment.goodsTypes.add(gson.fromJson(jsonArray.optJSONObject(i).toString(), GoodsType.class));
            }
            fragment.leftProgressBar.setVisibility(View.GONE);
            fragment.refreshLeftList();
            // Follows refreshLeftList, so the left list is already bound to the new goodsTypes
            // when row 0 is chosen.
            fragment.selectLeft(0);
        }

        ((BaseActivity)fragment.getActivity()).saveCategories(jsonArray);
    }
}

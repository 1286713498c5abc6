/*
 * Parses the home goods-group list into HomeFragment.goodsGroups and gives each group a position
 * from the activity's category list. It then asks the fragment to bind them. The fragment's
 * activity must be a BaseActivity, or the cast throws.
 */
package com.renveto.ui.home;

import android.content.Context;

import com.google.gson.Gson;
import com.renveto.api.ApiResponseHandler;
import com.renveto.base.BaseActivity;
import com.renveto.bean.GoodsType;
import com.renveto.bean.HomeGoodsGroup;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the home goods groups. Any ret other than "0" leaves the current groups untouched.
 */
class GoodsGroupCallback extends ApiResponseHandler {
	final HomeFragment fragment;

	GoodsGroupCallback(HomeFragment homeFragment, Context context, String listKey) {
		super(context, listKey);
		fragment = homeFragment;
	}

	@Override
	public void onResult(JSONObject json, String ret, String reason,
			JSONArray data) {
		if ("0".equals(ret)) {
			// Cleared first, so a successful reply replaces the list instead of appending to it.
			fragment.goodsGroups.clear();
			Gson gson = new Gson();
			ArrayList<GoodsType> types = ((BaseActivity) fragment.getActivity()).getCategories();
			for (int i = 0; i < data.length(); i++) {
				JSONObject groupJson = data.optJSONObject(i);
				HomeGoodsGroup group = gson.fromJson(groupJson.toString(),
						HomeGoodsGroup.class);
				// Default pos is the group's 0-based index. A group matching a category gets that
				// category's 1-based position, and the last match wins. An Id equal to the third
				// type's CategoryId gives pos 3.
				group.pos = i;
				// a group that matches a category gets that category's tab position
				for (int j = 0; j < types.size(); j++) {
					// Each group's Id must be non-null, or equals throws.
					if (group.Id.equals(types.get(j).CategoryId)) {
						group.pos = j + 1;
					}
				}
				fragment.goodsGroups.add(group);
			}
			// Bound once, after all groups are added.
			fragment.bindGoodsGroups();
		}
	}

	@Override
	public void onFinish() {
		super.onFinish();
		// A failed or non-"0" reply must stop the pull-to-refresh spinner too.
		fragment.stopRefreshing();
	}
}

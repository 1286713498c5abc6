/*
 * Loads one page of ranked goods into TopListActivity. On code "0", page 1 clears goods first,
 * each page appends the parsed items and refreshes the adapter, and on page 1 the empty layout
 * shows content or empty by the item count. A non-zero code puts the server message into the empty
 * layout, and onFinish ends the refresh.
 */
package com.renveto.ui.pro.home;

import android.content.Context;

import com.google.gson.Gson;
import com.renveto.api.ApiResponseHandler;
import com.renveto.bean.Goods;

import org.json.JSONArray;
import org.json.JSONObject;

class TopListLoadCallback extends ApiResponseHandler {
	
	final TopListActivity activity;
	
	TopListLoadCallback(TopListActivity activity, Context context, String listKey) {
		super(context, listKey);
		this.activity = activity;
	}
	
	@Override
	public void onResult(JSONObject response, String code, String message, JSONArray list) {
		super.onResult(response, code, message, list);
		if ("0".equals(code)) {
			if (1 == activity.page) activity.goods.clear();
			Gson gson = new Gson();
			for (int i = 0; i < list.length(); i++) {
				activity.goods.add(gson.fromJson(list.optJSONObject(i).toString(), Goods.class));
			}
			activity.updateAdapter();
			if (1 == activity.page) {
				if (list.length() == 0) activity.emptyLayout.showEmpty();
				else activity.emptyLayout.showContent();
			} else {
				activity.showToast("没有更多数据");
			}
		} else {
			activity.emptyLayout.setEmptyText(message).showEmpty();
		}
	}
	
	@Override
	public void onFinish() {
		super.onFinish();
		activity.finishRefreshing();
	}
}

/*
 * Handles one page of goods for GlobalListActivity, and the activity's page field chooses the
 * path. Page 1 replaces goodsList and sets the empty layout from the count. A later page appends
 * and shows a toast only when nothing came back. A non-zero code or a failed request steps a page
 * above 1 back, undoing the listener's pre-increment, and onFinish closes the refresh.
 */
package com.renveto.ui.pro.home;

import android.content.Context;

import com.google.gson.Gson;
import com.renveto.api.ApiResponseHandler;
import com.renveto.bean.Goods;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

class GlobalListLoadCallback extends ApiResponseHandler {
	
	final GlobalListActivity activity;
	
	GlobalListLoadCallback(GlobalListActivity activity, Context context, String listKey) {
		super(context, listKey);
		this.activity = activity;
	}
	
	@Override
	public void onResult(JSONObject response, String code, String message, JSONArray list) {
		super.onResult(response, code, message, list);
		if ("0".equals(code)) {
			// Example: page 1 with 10 items clears the list and then adds 10; page 2 with 10 more
			// leaves 20.
			if (1 == activity.page) activity.goodsList.clear();
			Gson gson = new Gson();
			for (int i = 0; i < list.length(); i++) {
				activity.goodsList.add(gson.fromJson(list.optJSONObject(i).toString(), Goods.class));
			}
			activity.refreshGoodsList();
			if (1 == activity.page) {
				if (list.length() == 0) activity.emptyLayout.showEmpty();
				else activity.emptyLayout.showContent();
			} else {
				if (list.length() == 0) activity.showToast("暂无更多的商品");
			}
		} else {
			// A later page that failed is asked for again on the next pull-up.
			if (activity.page > 1) activity.page--;
			activity.emptyLayout.setEmptyText(message).showEmpty();
		}
	}
	
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
		super.onFailure(statusCode, headers, body, error);
		// This is the same step back as for a non-zero code, applied when the request itself
		// fails.
		if (activity.page > 1) activity.page--;
	}
	
	@Override
	public void onFinish() {
		super.onFinish();
		activity.finishRefresh();
	}
}

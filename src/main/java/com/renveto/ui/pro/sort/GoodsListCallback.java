package com.renveto.ui.pro.sort;

import android.content.Context;

import com.google.gson.Gson;
import com.renveto.api.ApiResponseHandler;
import com.renveto.bean.Goods;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One page of the tab's goods. Page 1 replaces the list and later pages append.
 */
class GoodsListCallback extends ApiResponseHandler {
	final MainTabState activity;

	GoodsListCallback(MainTabState activity, Context context, String listKey) {
		super(context, listKey);
		this.activity = activity;
	}

	@Override
	public void onResult(JSONObject json, String code, String message, JSONArray list) {
		super.onResult(json, code, message, list);
		if ("0".equals(code)) {
			if (activity.page == 1) {
				activity.goodsList.clear();
			}
			Gson gson = new Gson();
			for (int i = 0; i < list.length(); i++) {
				activity.goodsList.add(gson.fromJson(list.optJSONObject(i).toString(), Goods.class));
			}
			activity.refreshGoodsList();
			if (activity.page == 1) {
				if (list.length() == 0) {
					activity.emptyLayout.setEmptyText("暂无符合条件的商品").showEmpty();
				} else {
					activity.emptyLayout.showContent();
				}
			} else if (list.length() == 0) {
				activity.showToast("没有更多数据");
			}
		} else if (activity.page == 1) {
			activity.emptyLayout.setEmptyText(message).showEmpty();
		} else {
			// A later page that failed is asked for again on the next pull-up.
			if (activity.page > 1) activity.page--;
			activity.showToast(message);
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
		super.onFailure(statusCode, headers, body, error);
		if (activity.page > 1) activity.page--;
	}

	@Override
	public void onFinish() {
		super.onFinish();
		activity.finishRefresh();
	}
}

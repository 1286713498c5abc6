/*
 * Merges one page of goods from the list API into the activity's shared list and refreshes the
 * adapter; on an error it toasts and steps the page back, and on finish it asks the activity to
 * end the refresh spinner.
 */
package com.renveto.ui.pro.shop;

import android.content.Context;

import com.renveto.api.ApiResponseHandler;
import com.renveto.bean.Goods;

import org.apache.http.Header;
import org.json.JSONArray;

class GoodsListCallback extends ApiResponseHandler {
	final ShopDetailActivity2 activity;

	GoodsListCallback(ShopDetailActivity2 activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onResult(org.json.JSONObject rawData, String status, String message, JSONArray data) {
		super.onResult(rawData, status, message, data);
		if ("0".equals(status)) {

			// Page 1 means a fresh load or a pull-down, so earlier pages are dropped before
			// appending.
			if (activity.page == 1) {
				activity.goodsList.clear();
			}

			com.google.gson.Gson gson = new com.google.gson.Gson();
			for (int i = 0; i < data.length(); i++) {
				activity.goodsList.add(gson.fromJson(data.optJSONObject(i).toString(), Goods.class));
			}

			// An empty first page means the shop has no goods; an empty later page means the end
			// of the list was reached.
			if (data.length() == 0) {
				if (activity.page == 1) {
					activity.showToast("暂无商品");
				} else {
					activity.showToast("没有更多商品");
				}
			}
			activity.showGoods();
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

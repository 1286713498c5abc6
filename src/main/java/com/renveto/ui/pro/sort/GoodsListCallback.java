/*
 * Fills SortFragment's shared goodsList from one server page, using the fragment's page counter to
 * choose between clearing and appending. It then refreshes the list and picks the empty view,
 * content or a toast. After a failed later page it steps page back, and it always ends the refresh
 * in onFinish.
 */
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
	final SortFragment fragment;

	GoodsListCallback(SortFragment fragment, Context context, String listKey) {
		super(context, listKey);
		this.fragment = fragment;
	}

	@Override
	public void onResult(JSONObject json, String code, String message, JSONArray list) {
		super.onResult(json, code, message, list);
		if ("0".equals(code)) {
			if (fragment.page == 1) {
				fragment.goodsList.clear();
			}
			Gson gson = new Gson();
			for (int i = 0; i < list.length(); i++) {
				// Each element is turned back into a string and parsed by Gson into a Goods.
				fragment.goodsList.add(gson.fromJson(list.optJSONObject(i).toString(), Goods.class));
			}
			fragment.refreshGoodsList();
			if (fragment.page == 1) {
				if (list.length() == 0) {
					fragment.emptyLayout.setEmptyText("暂无符合条件的商品").showEmpty();
				} else {
					fragment.emptyLayout.showContent();
				}
			} else if (list.length() == 0) {
				fragment.showToast("没有更多数据");
			}
		} else if (fragment.page == 1) {
			// A failed first page keeps page at 1 and shows the server message in the empty view.
			fragment.emptyLayout.setEmptyText(message).showEmpty();
		} else {
			// A later page that failed is asked for again on the next pull-up.
			if (fragment.page > 1) fragment.page--;
			fragment.showToast(message);
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
		super.onFailure(statusCode, headers, body, error);
		// Network failures step back too, e.g. a failed page 4 leaves page at 3.
		if (fragment.page > 1) fragment.page--;
	}

	@Override
	public void onFinish() {
		super.onFinish();
		fragment.finishRefresh();
	}
}

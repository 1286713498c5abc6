/*
 * Handles one page of the goods list. On success, page 1 clears the activity's list before the
 * parsed items are appended, and then the list and the empty-state view are refreshed. On failure,
 * page 1 shows the message as the empty state, while later pages step activity.page back by one.
 * onFinish ends the pull-to-refresh state.
 */
package com.renveto.ui.pro.pro;

import android.content.Context;

import com.google.gson.Gson;
import com.renveto.api.ApiResponseHandler;
import com.renveto.bean.Goods;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

class GoodsListCallback extends ApiResponseHandler {
	final GoodsListActivity activity;

	GoodsListCallback(GoodsListActivity activity, Context context,
			String listKey) {
		super(context, listKey);
		this.activity = activity;
	}

	public void onResult(JSONObject json, String code, String msg,
			JSONArray data) {
		super.onResult(json, code, msg, data);
		if ("0".equals(code)) {
			if (activity.page == 1) {
				activity.goodsList.clear();
			}

			Gson gson = new Gson();
			// A null data array adds nothing, so the list keeps whatever earlier pages loaded.
			for (int index = 0; data != null && index < data.length(); ++index) {
				activity.goodsList.add(gson.fromJson(data
						.optJSONObject(index).toString(), Goods.class));
			}

			activity.updateList();
			if (activity.goodsList.size() == 0){
				activity.emptyLayout.setEmptyText("无符合条件的商品").showEmpty();
			}else{
				activity.emptyLayout.showContent();
			}
			
			if (this.activity.page == 1) {
				if (data != null && data.length() != 0) {
					this.activity.emptyLayout.showContent();
				} else {
					this.activity.emptyLayout.setEmptyText("无符合条件的商品").showEmpty();
				}
			} else if (data == null || data.length() == 0) {
				this.activity.showToast("没有更多数据");
			}
		} else if (this.activity.page == 1) {
			this.activity.emptyLayout.setEmptyText(msg).showEmpty();
		} else {
			// A later page that failed is asked for again on the next pull-up.
			if (this.activity.page > 1) this.activity.page--;
			this.activity.showToast(msg);
		}

	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
		super.onFailure(statusCode, headers, body, error);
		// Network failures also undo the page increment. The page > 1 guard keeps page from going
		// below 1.
		if (activity.page > 1) activity.page--;
	}

	public void onFinish() {
		super.onFinish();
		this.activity.onRefreshComplete();
	}
}

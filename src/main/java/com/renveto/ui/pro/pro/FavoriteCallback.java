/*
 * Handles the reply to a favorite toggle, where favorite holds the state before the request.
 */
package com.renveto.ui.pro.pro;

import android.content.Context;

import com.renveto.api.ApiResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

class FavoriteCallback extends ApiResponseHandler {

	final GoodsDetailActivity activity;
	private final boolean favorite;

	FavoriteCallback(GoodsDetailActivity activity, Context context, boolean favorite) {
		super(context);
		this.activity=activity;
		this.favorite=favorite;
	}

	@Override
	public void onResult(JSONObject object, String code, String msg, JSONArray data) {
		super.onResult(object, code, msg, data);
		if ("0".equals(code)) {
			// favorite false means the item was just added and true means it was removed; either
			// way the toast and setCollected reflect the new state. Any other code shows the
			// server's msg and leaves the state as it was.
			if (!favorite) {
				activity.showToast("收藏成功");
				activity.setCollected(true);
			} else {
				activity.showToast("取消收藏成功");
				activity.setCollected(false);
			}
		} else {
			activity.showToast(msg);
		}
	};

}

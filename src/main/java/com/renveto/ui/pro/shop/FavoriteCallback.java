/*
 * Handles the reply to a favorite add or remove request, toasting the outcome and switching the
 * title-bar icon only when status is "0".
 */
package com.renveto.ui.pro.shop;

import android.content.Context;

import com.renveto.api.ApiResponseHandler;

import org.json.JSONArray;

class FavoriteCallback extends ApiResponseHandler {
	final ShopDetailActivity2 activity;

	/**
	 * Set by the caller to match the request it sent: true for the removal request that carries
	 * is_delete.
	 */
	private final boolean isDelete;

	FavoriteCallback(ShopDetailActivity2 activity, Context context, boolean isDelete) {
		super(context);
		this.activity = activity;

		this.isDelete = isDelete;

	}

	@Override
	public void onResult(org.json.JSONObject rawData, String status, String message, JSONArray data) {
		super.onResult(rawData, status, message, data);
		if ("0".equals(status)) {
			if (!isDelete) {
				activity.showToast("收藏成功");
				activity.setFavoriteIcon(true);
			} else {
				activity.showToast("取消收藏成功");
				activity.setFavoriteIcon(false);
			}
		} else {

			activity.showToast(message);
		}
	}
}

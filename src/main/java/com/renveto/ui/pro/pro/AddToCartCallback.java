/*
 * Handles the add-to-cart response for the goods detail screen. A "0" code shows a success toast
 * and, when autoJump is set, stores tab 3 in MainActivity.pendingTab before opening MainActivity.
 * Any other code shows the server message as a toast.
 */
package com.renveto.ui.pro.pro;

import android.content.Context;

import com.renveto.api.ApiResponseHandler;
import com.renveto.ui.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;

class AddToCartCallback extends ApiResponseHandler {
	final GoodsDetailActivity activity;
	private final boolean autoJump;

	AddToCartCallback(GoodsDetailActivity activity, Context context,
			boolean autoJump) {
		super(context);
		this.activity = activity;
		this.autoJump = autoJump;
	}

	public void onResult(JSONObject json, String code, String msg,
			JSONArray data) {
		super.onResult(json, code, msg, data);
		if ("0".equals(code)) {
			this.activity.showToast("加入成功");
			if (this.autoJump) {
				MainActivity.pendingTab = 3;
				this.activity.openActivity(MainActivity.class);
			}
		} else {
			this.activity.showToast(msg);
		}

	}
}

/*
 * Parses a successful goods-info response by turning its "Info" object into a Goods with Gson. It
 * stores that object on the activity, then calls bindGoods so the screen reads it. Non-"0" codes
 * change nothing here.
 */
package com.renveto.ui.pro.pro;

import android.content.Context;

import com.google.gson.Gson;
import com.renveto.api.ApiResponseHandler;
import com.renveto.bean.Goods;

import org.json.JSONArray;
import org.json.JSONObject;

class GoodsInfoCallback extends ApiResponseHandler {
	final GoodsDetailActivity activity;

	GoodsInfoCallback(GoodsDetailActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	public void onResult(JSONObject json, String code, String msg,
			JSONArray data) {
		super.onResult(json, code, msg, data);
		if ("0".equals(code)) {
			activity.goods =
					(new Gson()).fromJson(json.optJSONObject("Info").toString(),
							Goods.class);
			activity.bindGoods();
		}

	}
}

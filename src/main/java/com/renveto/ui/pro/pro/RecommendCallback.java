/*
 * Turns a successful recommendation response into a list of Goods with Gson and passes it to the
 * top part's showGoods. Other codes leave the shown goods unchanged.
 */
package com.renveto.ui.pro.pro;

import android.content.Context;

import com.google.gson.Gson;
import com.renveto.api.ApiResponseHandler;
import com.renveto.bean.Goods;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class RecommendCallback extends ApiResponseHandler {
	final GoodsDetailTopPart5 part;

	RecommendCallback(GoodsDetailTopPart5 part, Context context,
			String listKey) {
		super(context, listKey);
		this.part = part;
	}

	public void onResult(JSONObject json, String code, String msg,
			JSONArray data) {
		super.onResult(json, code, msg, data);
		if ("0".equals(code)) {
			ArrayList<Goods> list = new ArrayList<Goods>();
			Gson gson = new Gson();

			// The list keeps the order of the response array, with one Goods for each element.
			for (int index = 0; index < data.length(); ++index) {
				list.add(gson.fromJson(data.optJSONObject(index)
						.toString(), Goods.class));
			}

			this.part.showGoods(list);
		}

	}
}

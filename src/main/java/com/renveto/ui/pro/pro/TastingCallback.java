/*
 * On a success code, replaces the detail screen's tastings with TastingReport objects parsed by
 * Gson and passes the response's Count to updateTastingTab; other codes change nothing here.
 */
package com.renveto.ui.pro.pro;

import android.content.Context;

import com.google.gson.Gson;
import com.renveto.api.ApiResponseHandler;
import com.renveto.bean.TastingReport;

import org.json.JSONArray;
import org.json.JSONObject;

import x.jseven.util.StringUtils;

class TastingCallback extends ApiResponseHandler {

	final GoodsDetailActivity activity;

	TastingCallback(GoodsDetailActivity goodsDetailActivity, Context baseContext) {

		super(baseContext);
		
		activity=goodsDetailActivity;
	}

	@Override
	public void onResult(JSONObject object, String code, String msg, JSONArray data) {

		super.onResult(object, code, msg, data);
		if ("0".equals(code)) {
			activity.tastings.clear();
			Gson gson=new Gson();
			// data must be non-null on success, since its length is read without a check.
			for (int i = 0; i < data.length(); i++) {
				JSONObject item=data.optJSONObject(i);
				activity.tastings.add(gson.fromJson(item.toString(), TastingReport.class));
			}
			
			// Count, not the number of rows parsed, sets the tab: "12" gives 12 and a non-numeric
			// value gives 0.
			int count=StringUtils.isNumeric(object.optString("Count"))?Integer.valueOf(object.optString("Count")):0;
			activity.updateTastingTab(count);
		}
	}
}

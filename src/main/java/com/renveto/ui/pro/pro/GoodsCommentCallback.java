/*
 * On a success code, replaces the detail screen's comments with the rows parsed by Gson and passes
 * the response's Count to updateCommentTab; other codes change nothing here.
 */
package com.renveto.ui.pro.pro;

import android.content.Context;

import com.google.gson.Gson;
import com.renveto.api.ApiResponseHandler;
import com.renveto.bean.Comment;

import org.json.JSONArray;
import org.json.JSONObject;

import x.jseven.util.StringUtils;

class GoodsCommentCallback extends ApiResponseHandler {

	final GoodsDetailActivity activity;

	GoodsCommentCallback(GoodsDetailActivity goodsDetailActivity, Context baseContext) {
		super(baseContext);
		activity=goodsDetailActivity;
	}

	@Override
	public void onResult(JSONObject object, String code, String msg, JSONArray data) {
		super.onResult(object, code, msg, data);
		if ("0".equals(code)) {
			activity.comments.clear();
			Gson gson=new Gson();
			// data must be non-null on success, since its length is read without a check.
			for (int i = 0; i < data.length(); i++) {
				JSONObject item=data.optJSONObject(i);
				Comment c=gson.fromJson(item.toString(), Comment.class);
				activity.comments.add(c);
			}
			// The tab count comes from Count, not from the rows parsed; a non-numeric value such
			// as "abc" gives 0.
			int count=StringUtils.isNumeric(object.optString("Count"))?Integer.valueOf(object.optString("Count")):0;
			activity.updateCommentTab(count);
		}
	}
}

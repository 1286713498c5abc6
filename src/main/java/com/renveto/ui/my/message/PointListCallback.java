/*
 * Handles the point history reply for PointActivity. Code "0" parses each entry into a Point with
 * Gson and appends it, clearing the list first on page 1. It then refreshes the adapter and
 * chooses the empty or the content view. On an error code or a failed request, page is stepped
 * back by one when it is above 1, so the next pull-up asks for the same page again.
 */
package com.renveto.ui.my.message;

import android.content.Context;

import com.google.gson.Gson;
import com.renveto.api.ApiResponseHandler;
import com.renveto.bean.Point;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

class PointListCallback extends ApiResponseHandler {
	final PointActivity activity;

	PointListCallback(PointActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		super.onFinish();
		activity.stopRefreshing();
	}

	@Override
	public void onResult(JSONObject response, String error_code, String reason,
			JSONArray result) {
		if ("0".equals(error_code)) {
			if (activity.page == 1)
				activity.items.clear();
			Gson gson = new Gson();
			for (int i = 0; i < result.length(); i++) {
			 Point point = gson.fromJson(result.optJSONObject(i).toString(), Point.class);
				activity.items.add(point);
			}
			activity.updateAdapter();
			if (activity.page == 1) {
				if (result.length() == 0)
					activity.emptyLayout.showEmpty();
				else
					activity.emptyLayout.showContent();
			} else {
				if (result.length() == 0)
				activity.showToast("没有更多数据");
			}
		} else {
			// A later page that failed is asked for again on the next pull-up.
			if (activity.page > 1) activity.page--;
			activity.emptyLayout.setEmptyText(reason).showEmpty();
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
		super.onFailure(statusCode, headers, body, error);
		// For example, a pull-up moves page from 2 to 3; if that request fails, page returns to 2,
		// and the next pull-up requests page 3 again.
		if (activity.page > 1) activity.page--;
	}

}

package com.renveto.ui.my.taste;

import android.content.Context;

import com.google.gson.Gson;
import com.renveto.api.ApiResponseHandler;
import com.renveto.bean.Tasting;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fills the fragment's list from the "List" result array. status "0" means success; any other code
 * shows msg as the empty text.
 */
class TasteListCallback extends ApiResponseHandler{

	final TasteListFragment fragment;
	
	TasteListCallback(TasteListFragment fragment, Context context,
			String resultListJsonKey) {
		super(context, resultListJsonKey);
		this.fragment=fragment;
	}

	@Override
	public void onFinish() {
		super.onFinish();
		// Ends the refresh indicator whether the request succeeded or failed.
		fragment.stopRefresh();
	}

	@Override
	public void onResult(JSONObject response, String status, String msg,
			JSONArray resultList) {
		if ("0".equals(status)) {
			// Page 1 replaces the list; later pages append to it.
			if (fragment.page == 1) {
				fragment.tastings.clear();
			}
			Gson gson=new Gson();
			for (int i = 0; i < resultList.length(); i++) {
				fragment.tastings.add(gson.fromJson(resultList.optJSONObject(i).toString(), Tasting.class));
			}
			fragment.updateList();
			// An empty first page shows the empty state; an empty later page only toasts that
			// there is no more data.
			if (fragment.page == 1) {
				if (resultList.length() == 0) {
					fragment.emptyLayout.showEmpty();
				} else {
					fragment.emptyLayout.showContent();
				}
			} else {
				if (resultList.length() == 0) {
					fragment.showToast("没有更多数据");
				}
			}
		} else {
			// A later page that failed is asked for again on the next pull-up.
			if (fragment.page > 1) fragment.page--;
			fragment.emptyLayout.setEmptyText(msg).showEmpty();
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
		super.onFailure(statusCode, headers, body, error);
		if (fragment.page > 1) fragment.page--;
	}
	
}

/*
 * Handles one page of bonus records for MyBonusFragment, reading and writing the fragment's shared
 * pageNo and items. A success updates the parent's profit tab, rebuilds or extends the list and
 * picks the empty view, content or a toast. An error code or a network failure steps pageNo back,
 * and onFinish ends the refresh either way.
 */
package com.renveto.ui.my.total;

import android.content.Context;

import com.google.gson.Gson;
import com.renveto.api.ApiResponseHandler;
import com.renveto.bean.MyBonus;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

import x.jseven.util.StringUtils;

class MyBonusCallback extends ApiResponseHandler {
	
	final MyBonusFragment fragment;
	
	MyBonusCallback(MyBonusFragment fragment, Context context, String listKey) {
		super(context, listKey);
		this.fragment = fragment;
	}
	
	@Override
	public void onResult(JSONObject response, String code, String msg, JSONArray result) {
		if ("0".equals(code)) {
			// optString gives an empty string when Total is missing, which skips the tab update
			// below.
			String totalBonus = response.optString("Total");
			// The tab title changes only for a non-empty Total above zero; the cast assumes the
			// host is MyTotalActivity.
			if(StringUtils.isNotEmpty(totalBonus) && Float.valueOf(totalBonus) > 0){
				((MyTotalActivity) fragment.getActivity()).setProfitTabTitle(totalBonus);
			}
			
			// Page 1 replaces items; later pages append.
			if (fragment.pageNo == 1) {
				fragment.items.clear();
			}
			
			Gson gson = new Gson();
			for (int i = 0; i < result.length(); i++) {
				// Each element is turned back into a string and parsed by Gson into a MyBonus
				// before it is added.
				MyBonus item = gson.fromJson(result.optJSONObject(i).toString(), MyBonus.class);
				fragment.items.add(item);
			}
			fragment.refreshAdapter();
			
			// An empty first page shows the empty view; empty later pages only show a toast.
			if (fragment.pageNo == 1) {
				if (result.length() == 0) {
					fragment.emptyLayout.showEmpty();
				} else {
					fragment.emptyLayout.showContent();
				}
			} else {
				if (result.length() == 0) {
					fragment.showToast("没有更多数据");
				}
			}
		} else {
			// A later page that failed is asked for again on the next pull-up.
			if (fragment.pageNo > 1) fragment.pageNo--;
			fragment.emptyLayout.setEmptyText(msg).showEmpty();
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
		super.onFailure(statusCode, headers, body, error);
		// Network failures step back too, e.g. a failed page 3 request leaves pageNo at 2.
		if (fragment.pageNo > 1) fragment.pageNo--;
	}
	
	@Override
	public void onFinish() {
		super.onFinish();
		// Ends the refresh even when the code is not 0.
		fragment.finishRefreshDelayed();
	}

}

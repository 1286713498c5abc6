package com.renveto.ui.pro.pro;

import android.content.Context;

import com.google.gson.Gson;
import com.renveto.api.ApiResponseHandler;
import com.renveto.bean.Comment;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

class CommentListCallback extends ApiResponseHandler {

	final Pro4CommentActivity activity;

	CommentListCallback(Pro4CommentActivity pro4CommentActivity, Context baseContext, String listKey) {
		super(baseContext, listKey);
		activity=pro4CommentActivity;
	}

	@Override
	public void onResult(JSONObject object, String code, String msg, JSONArray data) {
		super.onResult(object, code, msg, data);
		// Code "0" is success. Page 1 replaces the list; any later page appends to it.
		if ("0".equals(code)) {
			if (activity.page == 1)
				activity.commentList.clear();
			Gson gson=new Gson();
			for (int i = 0; data != null && i < data.length(); i++) {
				JSONObject item=data.optJSONObject(i);
				Comment c=gson.fromJson(item.toString(),Comment.class);
				activity.commentList.add(c);
			}
			activity.updateList();
			if(activity.commentList.size()==0)
				activity.emptyLayout.setEmptyText("暂无评论").showEmpty();
			else
				activity.emptyLayout.showContent();
				
			// Later pages that return nothing only show a toast, leaving the loaded rows in place,
			// and are asked for again on the next pull-up.
			if (activity.page == 1) {
				if (data == null || data.length() == 0)
					activity.emptyLayout.setEmptyText("暂无评论").showEmpty();
				else
					activity.emptyLayout.showContent();
			} else {
				if (data == null || data.length() == 0) {
					activity.showToast("没有更多数据");
					activity.page--;
				}
			}
		} else {
			// On failure, page 1 shows msg in the empty view; later pages only toast it, keeping
			// loaded rows, and are asked for again on the next pull-up.
			if (activity.page == 1)
				activity.emptyLayout.setEmptyText(msg).showEmpty();
			else
				activity.showToast(msg);
			if (activity.page > 1) activity.page--;
		}
	};

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
		super.onFailure(statusCode, headers, body, error);
		if (activity.page > 1) activity.page--;
	}

	/**
	 * Ends the pull indicator once the request finishes.
	 */
	@Override
	public void onFinish() {
		super.onFinish();
		activity.onRefreshComplete();
	};


}

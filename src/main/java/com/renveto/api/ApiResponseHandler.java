/*
 * Base of every API callback. The HTTP library calls onStart, then onSuccess or onFailure, then
 * onFinish, and this class turns a successful body into the envelope's parts for onResult.
 * Subclasses override onResult, and sometimes onFailure or onFinish, and call super to keep the
 * logging and the dialog handling.
 */
package com.renveto.api;

import android.content.Context;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import x.jseven.util.DialogUtils;
import x.jseven.util.LogUtils;

/**
 * Reads the server's JSON envelope {"Status": "0" for success, "Message": text, listKey: [...]} and
 * hands it to onResult. A reply that is not JSON counts as a failed request.
 */
public abstract class ApiResponseHandler extends AsyncHttpResponseHandler {
	public static final String STATUS = "Status";
	public static final String MESSAGE = "Message";

	private final Context context;
	private final String listKey;
	private final boolean showLoading;

	public ApiResponseHandler(Context context) {
		// Most calls use the default list key "List" and no dialog.
		this(context, "List", false);
	}

	public ApiResponseHandler(Context context, String listKey) {
		this(context, listKey, false);
	}

	/** showLoading shows a progress dialog until the request finishes. */
	public ApiResponseHandler(Context context, boolean showLoading) {
		this(context, "List", showLoading);
	}

	private ApiResponseHandler(Context context, String listKey, boolean showLoading) {
		this.context = context;
		this.listKey = listKey;
		this.showLoading = showLoading;
	}

	@Override
	public void onStart() {
		if (showLoading) DialogUtils.showProgressDialog(context, "加载中...");
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] body) {
		JSONObject root;
		try {
			root = new JSONObject(new String(body, "UTF-8"));
		} catch (Exception e) {
			// onResult is never called in this case, so a subclass only sees a bad body through
			// onFailure; onFinish still follows.
			onFailure(statusCode, headers, body, e);
			return;
		}
		// optString returns "" for a missing key, so an absent Status never equals "0". The list
		// is null when its key is missing or is not an array.
		onResult(root, root.optString(STATUS), root.optString(MESSAGE), root.optJSONArray(listKey));
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
		LogUtils.error("request failed: " + statusCode + " " + error);
	}

	/** status "0" is success; list is the array under the list key, or null. */
	public void onResult(JSONObject root, String status, String message, JSONArray list) {
	}

	/** Closes the progress dialog, whether this handler or its caller opened it. */
	@Override
	public void onFinish() {
		DialogUtils.dismissProgressDialog();
	}
}

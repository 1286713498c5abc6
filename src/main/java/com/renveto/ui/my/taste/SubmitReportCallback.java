/*
 * Handles the response to the report submission. Status "0" shows msg in a confirm dialog whose
 * confirm button closes the form through DialogFinishCallback. Any other status shows msg in a
 * plain message dialog, and the form stays open so it can be submitted again.
 */
package com.renveto.ui.my.taste;

import android.content.Context;

import com.renveto.api.ApiResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

import x.jseven.util.DialogUtils;

class SubmitReportCallback extends ApiResponseHandler {

	final TastingAddActivity activity;

	SubmitReportCallback(TastingAddActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onResult(JSONObject response, String status, String msg, JSONArray resultList) {
		super.onResult(response, status, msg, resultList);
		if ("0".equals(status)) {
			DialogUtils.showConfirmDialog(activity.context, msg, new DialogFinishCallback(this));
		} else {
			DialogUtils.showMessageDialog(activity.context, msg);
		}
	}

}

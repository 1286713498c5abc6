/*
 * Handles the response to the photo upload. On status "0" it joins the returned strings into
 * reportPics and submits the report, and on any other status it shows msg in a message dialog
 * without submitting.
 */
package com.renveto.ui.my.taste;

import android.content.Context;

import com.renveto.api.ApiResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

import x.jseven.util.DialogUtils;

class ReportPicsCallback extends ApiResponseHandler {

	final TastingAddActivity activity;

	ReportPicsCallback(TastingAddActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onResult(JSONObject response, String status, String msg, JSONArray resultList) {
		super.onResult(response, status, msg, resultList);
		if("0".equals(status)){
			// The value is reset first so that strings from an earlier upload are not carried into
			// this report.
			activity.reportPics="";
			for(int i=0;i<resultList.length();i++){
				activity.reportPics+=resultList.optString(i)+",";
			}
			// The loop leaves a trailing comma, which is removed here. For example, ["a","b"]
			// builds "a,b," and becomes "a,b", while an empty array leaves "".
			if(activity.reportPics.endsWith(",")){
				activity.reportPics=activity.reportPics.substring(0, activity.reportPics.length()-1);
			}
			activity.submitReport();
		}else{
			DialogUtils.showMessageDialog(activity.context, msg);
		}
	}
}

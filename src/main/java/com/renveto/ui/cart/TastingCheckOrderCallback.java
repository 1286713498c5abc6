/*
 * Handles the server reply to submitting a tasting order. On status "0" it shows a confirm dialog
 * with the server text that the user must answer through its buttons; otherwise it shows the text
 * in a message dialog. On transport failure it closes the progress dialog.
 */
package com.renveto.ui.cart;

import android.app.Dialog;
import android.content.Context;

import com.renveto.api.ApiResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

import x.jseven.util.DialogUtils;

/**
 * submit tasting order callback
 *
 */
class TastingCheckOrderCallback extends ApiResponseHandler {
	final TastingCheckActivity activity;

	TastingCheckOrderCallback(TastingCheckActivity activity, Context mContext, boolean cancelable) {
		super(mContext, cancelable);
		this.activity = activity;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		super.onFailure(statusCode, headers, responseBody, error);
		DialogUtils.dismissProgressDialog();
	}

	@Override
	public void onResult(JSONObject response, String status, String code, JSONArray data) {
		super.onResult(response, status, code, data);
		if ("0".equals(status)) {
			// The server's code string is used as the dialog's text, and the listener leads on to
			// the taste list screen.
			final Dialog d = DialogUtils.showConfirmDialog(activity.context, code, new TastingOrderDialogListener(this));
			// Back presses and outside taps cannot close the dialog, so it goes away only through
			// its buttons.
			d.setCancelable(false);
			d.setCanceledOnTouchOutside(false);
		} else {
            DialogUtils.showMessageDialog(activity.context, code);
		}

	}
}

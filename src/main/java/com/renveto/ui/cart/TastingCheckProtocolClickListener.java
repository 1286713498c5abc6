/*
 * Opens the page at AppConfig.pageId10Url in WebActivity when tapped, passing an empty string as
 * the second argument.
 */
package com.renveto.ui.cart;

import android.view.View;

import com.renveto.AppConfig;

import x.jseven.base.WebActivity;

/**
 * open web page
 *
 */
class TastingCheckProtocolClickListener implements View.OnClickListener {
	final TastingCheckActivity activity;

	TastingCheckProtocolClickListener(TastingCheckActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		WebActivity.start(activity.context, "", AppConfig.pageId10Url);
	}
}

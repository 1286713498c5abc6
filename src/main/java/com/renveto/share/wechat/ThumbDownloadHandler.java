/*
 * Carries the WeChat share arguments across the asynchronous thumbnail download started by
 * WeChatShare.downloadThumbAndShare. Both outcomes dismiss the progress dialog that method showed
 * and then send the webpage.
 */
package com.renveto.share.wechat;

import android.app.Activity;

import com.loopj.android.http.BinaryHttpResponseHandler;

import org.apache.http.Header;

import x.jseven.util.DialogUtils;

class ThumbDownloadHandler extends BinaryHttpResponseHandler {

	private final Activity activity;

	private final String title;
	private final String description;
	/**
	 * The webpage link passed from downloadThumbAndShare, sent as the page url.
	 */
	private final String webpageUrl;
	private final boolean toTimeline;

	ThumbDownloadHandler(Activity activity, String title, String description,
			String webpageUrl, boolean toTimeline) {
		super();
		this.activity = activity;
		this.title = title;
		this.description = description;
		this.webpageUrl = webpageUrl;
		this.toTimeline = toTimeline;
	}

	@Override
	public void onSuccess(int httpCode, Header[] headers, byte[] binary) {
		DialogUtils.dismissProgressDialog();
		WeChatShare.sendWebpage(activity, title, description,
				binary, webpageUrl, toTimeline);
	}

	@Override
	public void onFailure(int httpCode, Header[] headers, byte[] binary,
			Throwable error) {
		DialogUtils.dismissProgressDialog();
		// On failure no thumbnail bytes are passed, so sendWebpage falls back to the launcher
		// icon.
		WeChatShare.sendWebpage(activity, title, description, null, webpageUrl, toTimeline);
	}

}

package com.renveto.share.wechat;

import android.app.Activity;

import com.loopj.android.http.BinaryHttpResponseHandler;

import org.apache.http.Header;

import x.jseven.util.DialogUtils;

/**
 * Callback for the thumbnail download. Both outcomes close the progress dialog and still send the
 * share.
 */
class ThumbDownloadHandler extends BinaryHttpResponseHandler {

	private final Activity activity;

	private final String title;
	private final String description;
	/**
	 * Holds the webpage link passed from downloadThumbAndShare. It is sent as the page url, not
	 * used as the thumbnail address.
	 */
	private final String thumbUrl;
	private final boolean toTimeline;

	ThumbDownloadHandler(Activity activity, String title, String description,
			String thumbUrl, boolean toTimeline) {
		super();
		this.activity = activity;
		this.title = title;
		this.description = description;
		this.thumbUrl = thumbUrl;
		this.toTimeline = toTimeline;
	}

	@Override
	public void onSuccess(int httpCode, Header[] headers, byte[] binary) {
		DialogUtils.dismissProgressDialog();
		WeChatShare.sendWebpage(activity, title, description,
				binary, thumbUrl, toTimeline);
	}

	@Override
	public void onFailure(int httpCode, Header[] headers, byte[] binary,
			Throwable error) {
		DialogUtils.dismissProgressDialog();
		// On failure the thumb is null, so sendWebpage falls back to the launcher icon.
		WeChatShare.sendWebpage(activity, title, description, null, thumbUrl, toTimeline);
	}

}

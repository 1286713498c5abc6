/*
 * The one-argument share passes a null subject to the two-argument one, which builds the send
 * intent and starts it through a chooser.
 */
package com.renveto.share.text;

import android.app.Activity;
import android.content.Intent;

/**
 * Shares plain text through the system share sheet (ACTION_SEND, text/plain).
 */
public class TextShare {

	/** 纯文本分享 */
	public static void share(Activity activity, String text) {
		share(activity, null, text);
	}

	/** 带主题的文本分享; a null subject is left out. */
	public static void share(Activity activity, String subject, String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		if (subject != null) {
			intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		}
		intent.putExtra(Intent.EXTRA_TEXT, text);
		// createChooser shows the app picker every time rather than using a remembered default.
		activity.startActivity(Intent.createChooser(intent, "分享到"));
	}
}

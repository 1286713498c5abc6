/*
 * Mirrors the feedback field into FeedBackActivity after each edit, so the activity can read
 * feedbackContent without querying the view, and drives the submit button from it.
 */
package com.renveto.ui.my.set;

import android.text.Editable;
import android.text.TextWatcher;

import x.jseven.util.StringUtils;

/**
 * Keeps feedbackContent in step with the input and enables the submit button only while the
 * trimmed text is not empty.
 */
class FeedBackTextWatcher implements TextWatcher {
	final FeedBackActivity activity;

	FeedBackTextWatcher(FeedBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Stored already trimmed, so leading and trailing spaces never reach feedbackContent.
		activity.feedbackContent = s.toString().trim();
		activity.confirmButton.setEnabled(StringUtils.isNotEmpty(activity.feedbackContent));
	}
}

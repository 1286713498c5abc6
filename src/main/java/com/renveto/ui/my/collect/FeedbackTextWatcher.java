/*
 * Ties CommentAddActivity's submit button to the comment field's content after every edit.
 */
package com.renveto.ui.my.collect;

import android.text.Editable;
import android.text.TextWatcher;

import x.jseven.util.StringUtils;

/**
 * Enables the submit button only while the trimmed comment text is not empty. The length and
 * rating checks stay in checkInput.
 */
class FeedbackTextWatcher implements TextWatcher {
	final CommentAddActivity activity;

	FeedbackTextWatcher(CommentAddActivity activity) {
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
		// Whitespace-only text counts as empty, so a comment of just spaces leaves confirmTv
		// disabled; the watcher keeps no copy of the text.
		activity.confirmTv.setEnabled(StringUtils.isNotEmpty(s.toString().trim()));
	}
}

/*
 * Receives processed image paths and posts them to the UI thread through AddImagesRunnable, which
 * updates the grid.
 */
package com.renveto.ui.my.collect;

import java.util.ArrayList;

import x.jseven.util.ImagesCallback;

class ImagesPickedCallback implements ImagesCallback {
	final CommentAddActivity activity;

	ImagesPickedCallback(CommentAddActivity commentAddActivity) {
		activity = commentAddActivity;
	}

	@Override
	public void onImages(ArrayList<String> filePaths) {
		activity.runOnUiThread(new AddImagesRunnable(this, filePaths));
	}
}

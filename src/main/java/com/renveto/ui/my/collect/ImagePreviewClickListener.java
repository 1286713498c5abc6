/*
 * Opens the preview screen over the comment's full list of picture paths, starting at the tapped
 * picture's position.
 */
package com.renveto.ui.my.collect;

import android.view.View;

import x.jseven.view.album.MyPreActivity2;

class ImagePreviewClickListener implements View.OnClickListener {
	final ImageGridAdapter adapter;

	private final int position;

	ImagePreviewClickListener(ImageGridAdapter imageGridAdapter, int position) {
		adapter = imageGridAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		MyPreActivity2.start(adapter.activity, adapter.activity.imagePaths, position);
	}
}

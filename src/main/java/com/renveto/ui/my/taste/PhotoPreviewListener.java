/*
 * Attached to a photo cell; a tap opens the preview screen over the activity's full image path
 * list, starting at this cell's index.
 */
package com.renveto.ui.my.taste;

import android.view.View;

import x.jseven.view.album.MyPreActivity2;

class PhotoPreviewListener implements View.OnClickListener {

	private final int position;
	final PhotoGridAdapter adapter;
	
	PhotoPreviewListener(PhotoGridAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		MyPreActivity2.start(adapter.activity, adapter.activity.imagePaths, position);
	}
}

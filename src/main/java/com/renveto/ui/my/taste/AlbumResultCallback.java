/*
 * Receives the paths of compressed album images and hands them to AddImagesTask through
 * runOnUiThread. As a result, imagePaths and the grid adapter are only changed on the UI thread.
 */
package com.renveto.ui.my.taste;

import java.util.ArrayList;

import x.jseven.util.ImagesCallback;

class AlbumResultCallback implements ImagesCallback {

	final TastingAddActivity activity;

	AlbumResultCallback(TastingAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onImages(ArrayList<String> filePaths) {
		activity.runOnUiThread(new AddImagesTask(this, filePaths));
	}

}

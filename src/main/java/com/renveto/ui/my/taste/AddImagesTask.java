/*
 * Runs on the UI thread once album images have been compressed. It dismisses the progress dialog,
 * appends the new paths to TastingAddActivity.imagePaths and refreshes the photo grid.
 */
package com.renveto.ui.my.taste;

import java.util.ArrayList;

import x.jseven.util.DialogUtils;

class AddImagesTask implements Runnable {

	final AlbumResultCallback callback;
	private final ArrayList<String> images;

	AddImagesTask(AlbumResultCallback callback, ArrayList<String> images) {
		this.callback = callback;
		this.images = images;
	}

	@Override
	public void run() {
		DialogUtils.dismissProgressDialog();
		callback.activity.imagePaths.addAll(images);
		callback.activity.refreshImages();
	}

}

/*
 * Runs on the UI thread once processed image paths arrive. It closes the progress dialog, appends
 * the paths to the activity's imagePaths and redraws the picture grid.
 */
package com.renveto.ui.my.collect;

import java.util.ArrayList;

import x.jseven.util.DialogUtils;

class AddImagesRunnable implements Runnable {
	final ImagesPickedCallback parent;
	private final ArrayList images;

	AddImagesRunnable(ImagesPickedCallback imagesPickedCallback, ArrayList list) {
		parent = imagesPickedCallback;
		images = list;
	}

	@Override
	public void run() {
		DialogUtils.dismissProgressDialog();
		parent.activity.imagePaths.addAll(images);
		parent.activity.refreshImages();
	}
}

/*
 * Receives the path of the compressed camera photo, appends it to imagePaths and refreshes the
 * grid, which refreshImages requires after every change to that list.
 */
package com.renveto.ui.my.taste;

import x.jseven.util.PhotoCallback;

class ImageAddedCallback implements PhotoCallback {

	final TastingAddActivity activity;

	ImageAddedCallback(TastingAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPhoto(String imagePath) {
		activity.imagePaths.add(imagePath);
		activity.refreshImages();
	}

}

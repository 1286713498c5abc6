/*
 * On confirm, removes the image path at the captured position from the comment activity and
 * redraws the grid; cancel does nothing.
 */
package com.renveto.ui.my.collect;

import x.jseven.util.DialogCallback;

class DeleteConfirmListener implements DialogCallback {
	final ImageDeleteClickListener parent;

	private final int position;

	DeleteConfirmListener(ImageDeleteClickListener imageDeleteClickListener, int position) {
		parent = imageDeleteClickListener;
		this.position = position;
	}

	@Override
	public void onConfirm() {
		parent.adapter.activity.imagePaths.remove(position);
		parent.adapter.activity.refreshImages();
	}

	@Override
	public void onCancel() {
	}
}

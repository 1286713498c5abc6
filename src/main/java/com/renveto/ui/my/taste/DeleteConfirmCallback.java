/*
 * Runs after the delete prompt: on confirm it removes the image path at the captured index and
 * asks the activity to redraw; cancel does nothing.
 */
package com.renveto.ui.my.taste;

import x.jseven.util.DialogCallback;

class DeleteConfirmCallback implements DialogCallback {
	
	final PhotoDeleteListener listener;
	private final int position;
	
	DeleteConfirmCallback(PhotoDeleteListener listener, int position) {
		this.listener = listener;
		this.position = position;
	}
	
	@Override
	public void onConfirm() {
		listener.adapter.activity.imagePaths.remove(position);
		listener.adapter.activity.refreshImages();
	}

	@Override
	public void onCancel() { }
}

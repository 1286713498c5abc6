package com.renveto.ui.my.taste;

import x.jseven.util.DialogCallback;

class DeleteConfirmCallback implements DialogCallback {
	
	final PhotoDeleteListener holder;
	private final int position;
	
	DeleteConfirmCallback(PhotoDeleteListener holder, int position) {
		this.holder = holder;
		this.position = position;
	}
	
	@Override
	public void onConfirm() {
		// Removing by index shifts later paths down one; the activity is then asked to refresh so
		// the grid is rebuilt.
		holder.adapter.activity.imagePaths.remove(position);
		holder.adapter.activity.refreshImages();
	}

	@Override
	public void onCancel() { }
}

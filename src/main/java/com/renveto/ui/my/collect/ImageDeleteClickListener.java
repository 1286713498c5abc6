/*
 * Asks for confirmation before deleting the tapped picture. It hands the picture's position to
 * DeleteConfirmListener, which removes it if the user confirms.
 */
package com.renveto.ui.my.collect;

import android.view.View;

import x.jseven.util.DialogUtils;

class ImageDeleteClickListener implements View.OnClickListener {
	final ImageGridAdapter adapter;

	private final int position;

	ImageDeleteClickListener(ImageGridAdapter imageGridAdapter, int position) {
		adapter = imageGridAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		DialogUtils.showConfirmOnly(adapter.activity, "删除图片？", new DeleteConfirmListener(this, position));
	}
}

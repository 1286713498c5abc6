/*
 * Attached to a photo cell's delete icon; a tap asks for confirmation and hands this cell's index
 * to DeleteConfirmCallback, which does the removal.
 */
package com.renveto.ui.my.taste;

import android.view.View;

import x.jseven.util.DialogUtils;

class PhotoDeleteListener implements View.OnClickListener {
	
	private final int position;
	final PhotoGridAdapter adapter;
	
	PhotoDeleteListener(PhotoGridAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		DialogUtils.showConfirmOnly(adapter.activity, "删除图片？", new DeleteConfirmCallback(this, position));
	}
}

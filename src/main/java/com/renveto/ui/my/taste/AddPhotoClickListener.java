/*
 * Handles a tap on the grid's add cell: with external storage mounted it offers a three-item photo
 * source dialog, otherwise it shows a toast.
 */
package com.renveto.ui.my.taste;

import android.app.AlertDialog;
import android.os.Environment;
import android.view.View;

class AddPhotoClickListener implements View.OnClickListener {

	final PhotoGridAdapter adapter;
	
	AddPhotoClickListener(PhotoGridAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			// Item order is the index AddPhotoDialogListener switches on.
			String[] items = {"拍照", "从相册中选择", "取消"}; 
			new AlertDialog.Builder(adapter.activity).setItems(items, new AddPhotoDialogListener(this)).create().show();
		} else {
			adapter.activity.showToast("sdcard 未打开");
		}
	}
}

/*
 * When the add tile is tapped and external storage is mounted, opens a three-item choice dialog
 * handled by AlbumChoiceListener. Without mounted storage it shows a toast and opens nothing.
 */
package com.renveto.ui.my.collect;

import android.app.AlertDialog;
import android.os.Environment;
import android.view.View;

class AddImageClickListener implements View.OnClickListener {
	final ImageGridAdapter adapter;

	AddImageClickListener(ImageGridAdapter imageGridAdapter) {
		adapter = imageGridAdapter;
	}

	@Override
	public void onClick(View v) {
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			new AlertDialog.Builder(adapter.activity)
					.setItems(new String[] { "拍照", "从相册中选择", "取消" }, new AlbumChoiceListener(this)).create()
					.show();
		} else {
			adapter.activity.showToast("sdcard 未打开");
		}
	}
}
